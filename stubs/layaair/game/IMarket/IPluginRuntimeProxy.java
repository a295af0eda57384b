// Stand-in for the game engine's runtime proxy type (the engine cannot be had here); no line calls
// any of its members.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
}
