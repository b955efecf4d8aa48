/*
 * Turns a file path into a loader that fits SoundPlayTask's loader parameter: calling it with a
 * pool logs the path and returns the sound id from SoundPool.load at priority 1.
 */
package app.util3

import app.util3.Logger2 as Logger

import android.media.SoundPool

/**
 * 实现类似于 SoundPool#load(String) 的方法
 */
class PathLoader(val path:String): (SoundPool) -> Int {
    /**
     * 从指定路径加载音频文件。
     *
     * @param pool 要加载音频文件的SoundPool实例。
     * @return 加载的音频文件的ID。
     */
    override fun invoke(pool: SoundPool): Int {
        val tag = StringDecoder.decode("SParoanndeMlguoo")
        Logger.d(tag, StringDecoder.decode("piuaaSpyn=ol eldhFt") + path)
        return pool.load(path, 1)
    }

}
