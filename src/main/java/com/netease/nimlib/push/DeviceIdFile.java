/*
 * Keeps a device identifier per app key in small files under that app key's SDK cache directory,
 * and guards each access with an exclusive FileLock. getOrCreateId first checks an in-memory map.
 * On a miss it locks the file, creating it if needed, and reads it. If the file is empty, it
 * writes a fresh random UUID before releasing the lock. readHashedId locks without creating,
 * reads, and returns an MD5 of the lowercased content. deleteIdFile removes the file used by
 * readHashedId. Every read or write goes through lockFile then releaseLock, and the public methods
 * share the class monitor, so they exclude one another inside the process.
 */
package com.netease.nimlib.push;

import android.text.TextUtils;

import app.coroutine.BooleanAppender;

import app.util3.AppUtils;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.SdkStorage;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.log.file.FileUtils;
import com.netease.nimlib.support.Md5Utils;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DeviceIdFile {

    //缓存基于appkey的device_id
    private static final Map<String,String> deviceIdCache = new HashMap<>();

    /**
     * 删除保存的deviceId文件
     * @return 是否删除成功，文件不存在时返回true
     */
    public static boolean deleteIdFile() {
        // Static synchronized methods lock the same class object, so this block cannot overlap
        // readHashedId or getOrCreateId.
        synchronized (DeviceIdFile.class) {
            File idFile = new File(getFilePath(AppUtils.decode("neiid_vemc")));
            if (idFile.exists()) {
                try {
                    // The delete result is returned as is. Any throwable, such as a
                    // SecurityException, gives false instead.
                    boolean result = idFile.delete();
                    LogFacade.logDebug(AppUtils.decode("DeoitceSdrvIe"), AppUtils.decode("de c  ledeisldireeftllt =doue iev") + result);
                    return result;
                } catch (Throwable e) {
                    LogFacade.logInfo(AppUtils.decode("DeoitceSdrvIe"), AppUtils.decode("de c  r eieelelldfoveoidrd rtie"), e);
                    return false;
                }
            } else {
                LogFacade.logDebug(AppUtils.decode("DeoitceSdrvIe"), AppUtils.decode("ne tdidetsed ei,e ooci nldfx l ieeoeld tnv  oet"));
                // A missing file counts as success.
                return true;
            }
        }
    }


    /**
     * 获取device id的md5值
     * @return md5值
     */
    public static synchronized String readHashedId() {
        // With createIfNotExist false, a missing file gives a null lock and a null channel.
        // readFileContent then returns null, and the method falls to the empty branch.
        FileLock lock = lockFile(getFilePath(AppUtils.decode("neiid_vemc")), false);
        FileChannel channel = (lock != null ? lock.channel() : null);
        String deviceId = readFileContent(channel, AppUtils.decode("neiid_vemc"));
        // Closing the channel right after the read means the lock is held only for the read, not
        // during hashing.
        releaseLock(lock, channel);
        String md5;
        if (!(deviceId == null || deviceId.isEmpty())) {
            // The content is lowercased before hashing, so contents that differ only in letter
            // case give the same hash.
            md5 = Md5Utils.hashString(deviceId.toLowerCase());
            LogFacade.logDebug(AppUtils.decode("DeoitceSdrvIe"), AppUtils.decode("oe a vdid lesi  gdcti") + md5);
        } else {
            LogFacade.logDebug(AppUtils.decode("DeoitceSdrvIe"), AppUtils.decode("oe stdiedemvi  clyi pd"));
            // Nothing was read, so the method returns a fixed constant instead of a hash.
            md5 = AppUtils.decode("");
        }
        return md5;
    }

    /**
     * 获取或创建基于appkey的device_id
     * @return device_id
     */
    public static synchronized String getOrCreateId() {
        String deviceId;
        try {
            String appKey = NimClient.getAppKey();
            // TextUtils.isEmpty treats both null and empty as a miss. A hit returns without any
            // file I/O.
            if (!TextUtils.isEmpty(deviceId = deviceIdCache.get(appKey))) {
                LogFacade.logDebug(AppUtils.decode("DeoitceSdrvIe"), AppUtils.decode("rdefrevd aco  aemi:r m id") + deviceId);
                return deviceId;
            }
            // The file is created before locking, and the lock is held across both the read and a
            // possible write. Two processes racing here therefore see one id instead of each
            // writing its own.
            FileLock lock = lockFile(getFilePath(AppUtils.decode("ne2vmecidi_")), true);
            FileChannel channel = (lock != null ? lock.channel() : null);
            // This returns null when the channel is null or the file length is zero, which is the
            // first-run case.
            String deviceId2 = readFileContent(channel, AppUtils.decode("ne2vmecidi_"));
            if (!TextUtils.isEmpty(deviceId2)) {    //读到已保存的deviceId
                releaseLock(lock, channel);

                LogFacade.logDebug(AppUtils.decode("DeoitceSdrvIe"), AppUtils.decode("rdefne2dcrmca mveii:i_ o  veie dd") + deviceId2);
                deviceId = deviceId2;

                deviceIdCache.put(appKey, deviceId);
            } else {
                //首次生成：UUID唯一识别码
                deviceId = UUID.randomUUID().toString();
                // The read path skips reading when the length is zero, so the channel position is
                // still 0 and the id is written at the file start. If locking failed, the channel
                // is null, the write is skipped, and the id exists only in the cache for this
                // process.
                writeFileContent(deviceId, channel);
                releaseLock(lock, channel);

                LogFacade.logDebug(AppUtils.decode("DeoitceSdrvIe"), AppUtils.decode("gaevin edr  tiedeewnc e:") + deviceId);
                deviceIdCache.put(appKey, deviceId);    //生成后保存进缓存
            }
        } catch (Throwable e) {
            // On any throwable nothing is cached and a fixed constant is returned. The next call
            // will therefore try the file again.
            LogFacade.logTrace(AppUtils.decode("DeoitceSdrvIe"), AppUtils.decode("gCeceteev iODdorepaxtIreiec\uff1atn") + e);
            deviceId = AppUtils.decode("");
        }
        return deviceId;
    }

    /**
     * 文件路径
     * @param fileName 文件名称
     * @return 文件路径
     */
    private static String getFilePath(String fileName) {
        // The path is the cache directory for the current app key, a separator, then the name.
        // Each app key therefore gets its own files.
        return SdkStorage.getCacheDir(NimClient.getAppKey()) + AppUtils.decode("/") + fileName;   //SDK缓存目录 + / + fileName
    }

    /**
     * 读取文件内容
     * @param channel 文件通道
     * @return 文件内容
     */
    private static String readFileContent(FileChannel channel, String fileName) {
        String content = null;
        if (channel == null) {
            LogFacade.logDebug(AppUtils.decode("DeoitceSdrvIe"), AppUtils.decode("rderice  ed  ludIfa=a e efhlcn ll,in=vmno"));
            return null;
        }
        try {
            File file = new File(getFilePath(fileName));
            // The length comes from File, not from the channel, and is cast to int. The buffer is
            // sized to the whole file and filled by one read from position 0.
            int len = (int) file.length();
            // An empty file yields null, which callers treat as "no id stored".
            if (len > 0) {
                ByteBuffer buffer = ByteBuffer.allocate(len);
                channel.read(buffer);
                // The bytes are decoded with the platform default charset, matching getBytes in
                // writeFileContent.
                content = new String(buffer.array());
            }
        } catch (Throwable e) {
            String tag = AppUtils.decode("DeoitceSdrvIe");
            // Read errors are only logged. content stays null unless it was already set.
            BooleanAppender.append("rderir ev fr  dlraIeei =foc,medoe  ", new StringBuilder(), e, tag);
        }
        return content;
    }

    /**
     * 获取存在的文件
     * @param filepath 文件路径
     * @return 存在的文件
     */
    private static File findExistingFile(String filepath) {
        // Returns the File only when it exists. It returns null when the file is absent or when
        // the check throws, and logs in every case.
        File file = null;
        try {
            file = new File(filepath);
            String msg = String.format(AppUtils.decode("%ast,%=sph "),
                    AppUtils.decode(file.exists() ? "giudlc cfes etee" : "dfnit sie xesel to"), filepath);
            LogFacade.logDebug(AppUtils.decode("DeoitceSdrvIe"), msg);
            if (!file.exists()) {
                return null;
            }
        } catch (Throwable e) {
            LogFacade.logDebug(AppUtils.decode("DeoitceSdrvIe"), AppUtils.decode("geir =dlot e,efpsrtr  htea ") + filepath + AppUtils.decode(" e=  ") + e);
            return null;
        }
        return file;
    }

    /**
     * 如果文件不存在，先创建文件后返回该文件
     * @param filePath 文件路径
     * @return 文件
     */
    private static File ensureFile(String filePath) {
        try {
            File file = new File(filePath);
            File pFile = file.getParentFile();
            // The parent is null when the path has no directory part. No file can be created then.
            if (pFile == null) {
                LogFacade.logDebug(AppUtils.decode("DeoitceSdrvIe"), AppUtils.decode("fsei ,h'n lt  napr ei=tpdlluirsa") + file.getCanonicalPath());
                return null;
            }
            // mkdir is used when the grandparent exists, otherwise mkdirs. Neither result is
            // checked. If the directories are still missing, createNewFile fails and the method
            // returns null. A null grandparent throws, which the outer catch also turns into null.
            if (!pFile.exists()) {
                if (pFile.getParentFile().exists()) {
                    pFile.mkdir();
                } else {
                    pFile.mkdirs();
                }
            }
            // createNewFile is called only for an absent file. A false result then means creation
            // failed, so null is returned.
            if (!file.exists() && !file.createNewFile()) {
                LogFacade.logDebug(AppUtils.decode("DeoitceSdrvIe"), AppUtils.decode("coedf =ttt,aceenaihep lrt san  ") + filePath);
                return null;
            }
            return file;
        } catch (Throwable e) {
            LogFacade.logDebug(AppUtils.decode("DeoitceSdrvIe"), AppUtils.decode("ceteoardirta rh  pereet lf, s=") + filePath + AppUtils.decode(" e=  ") + e);
            return null;
        }
    }

    /**
     * 写入文件内容
     * @param content deviceId：内容
     * @param channel 通道
     */
    private static void writeFileContent(String content, FileChannel channel) {
        // A null channel, as after a failed lock, or an empty content makes this a no-op.
        if (channel == null || TextUtils.isEmpty(content)) {
            return;
        }
        try {
            ByteBuffer buffer = ByteBuffer.wrap(content.getBytes());
            channel.write(buffer);
        } catch (Throwable e) {
            String tag = AppUtils.decode("DeoitceSdrvIe");
            BooleanAppender.append("w ctlreiv er eoe d otd,i erIr=ei f", new StringBuilder(), e, tag);
        }
    }

    /**
     * 锁住一个文件（可选先创建），利用FileChannel.lock
     *
     * @param path 文件路径
     * @param createIfNotExist 如果文件不存在，是否需要创建文件
     * @return 文件锁
     */
    private static FileLock lockFile(String path, boolean createIfNotExist) {
        // When asked, this ensures the file exists, then requires it to exist, opens it
        // read-write, and blocks in channel.lock() until it holds an exclusive lock. On success
        // the RandomAccessFile stays open; releaseLock later closes its channel. On any throwable
        // the file is closed quietly and null is returned, because fileLock was never assigned.
        RandomAccessFile rf = null;
        FileLock fileLock = null;
        try {
            if (createIfNotExist) { //文件不存在则创建
                if (ensureFile(path) == null) {
                    return null;
                }
            }
            if (findExistingFile(path) == null) {
                return null;
            }
            rf = new RandomAccessFile(path, AppUtils.decode("rw"));
            FileChannel channel = rf.getChannel();
            fileLock = channel.lock();
        } catch (Throwable e) {
            LogFacade.logDebug(AppUtils.decode("DeoitceSdrvIe"), AppUtils.decode("ticreyLr f  lore ,kor e=") + e);
            FileUtils.closeQuietly(rf);
        }
        return fileLock;
    }

    /**
     * 释放文件锁
     * @param lock     文件锁
     * @param channel  通道
     */
    private static void releaseLock(FileLock lock, FileChannel channel) {
        // The lock is released before the channel is closed. Each step catches its own errors, so
        // a failed release still lets the channel close.
        if (lock != null) {
            try {
                lock.release();
            } catch (Throwable e) {
                String tag = AppUtils.decode("DeoitceSdrvIe");
                BooleanAppender.append("rslko ei ,efeeec=er  oalLr r", new StringBuilder(), e, tag);
            }
        }
        if (channel != null) {
            try {
                channel.close();
            } catch (Throwable e) {
                String tag = AppUtils.decode("DeoitceSdrvIe");
                BooleanAppender.append("c Cereolno=fnrlhrsl a eei  e,", new StringBuilder(), e, tag);
            }
        }
    }
}
