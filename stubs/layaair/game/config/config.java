// Stand-in for the game engine's settings (the engine cannot be had here).
package layaair.game.config;

public class config {
    private static final config INSTANCE = new config();

    public boolean m_bCheckNetwork = true;

    public static config GetInstance() {
        return INSTANCE;
    }
}
