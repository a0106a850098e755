// Stands in for DanmakuFlameMaster's danmaku collection type, under the shrunk name the app uses (master.flame.danmaku.danmaku.model.l).
package master.flame.danmaku.danmaku.model;

/** Several danmaku taken together; the view here reports taps one danmaku at a time, so none is ever built. */
public interface l {
}
