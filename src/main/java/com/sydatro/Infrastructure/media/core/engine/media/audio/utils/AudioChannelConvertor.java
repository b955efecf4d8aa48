/*
 * Wraps a native channel converter behind a long handle that the constructor creates and release()
 * frees. Each convertChannel overload checks the handle, the buffers and the channel counts, logs
 * and returns false on a failed check, and otherwise passes the data to the native routine for its
 * element type. The byte-based overloads first map the encoding to an is_float flag. The
 * splitChannel methods and splitAndDuplicateChannel spread one source across a list of per-channel
 * outputs and return -1 on rejected input. After release() the handle is 0, so every method logs
 * and stops before reaching native code.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.utils;

import audio.AudioConfig;

import app.marker.Marker;

import app.offline.resource.OfflineResourceWorker;

import app.util3.AppUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class AudioChannelConvertor implements Marker
{
    static
    {
        // Runs once when the class loads, so the native methods below are bound before any
        // instance exists; System.loadLibrary throws UnsatisfiedLinkError if the library cannot be
        // found.
        System.loadLibrary(AppUtils.unscramble("jl_ecgailmtanbho"));
    }

    private static final String TAG = "AudioChannelConvertor";

    public AudioChannelConvertor()
    {
        // Every method treats a handle of 0 as no native object, so a failed native_create leaves
        // an instance whose calls all log and fail.
        mHandle = native_create();
    }

    /**
     * Converts float samples from sourceChannels to targetChannels; size goes to the native side
     * as frames per channel, so a 2-channel source of 480 frames means 960 source values.
     */
    public boolean convertChannel(float[] source, float[] target, int sourceChannels,
                                  int targetChannels, int size)
    {
        // The handle check comes first so native code never receives a 0 handle.
        if (mHandle == 0)
        {
            OfflineResourceWorker.logInfo(AppUtils.unscramble("ACevrhCtoounolirednna"), AppUtils.unscramble("ACevrvhldslhCtnah lancCa ioonedernurnnleoeutniln  o"));
            return false;
        }

        if (source == null || target == null)
        {
            OfflineResourceWorker.logInfo(AppUtils.unscramble("ACevrhCtoounolirednna"), AppUtils.unscramble("ACevrvhl u| uinecte=lsnoCor    hnnnntuoer|lrallts=lcdC=nnd ao= "));
            return false;
        }

        // A zero channel count leaves nothing to convert, so it is logged and rejected before the
        // native call.
        if (sourceChannels == 0 || targetChannels == 0)
        {
            OfflineResourceWorker.logInfo(AppUtils.unscramble("ACevrhCtoounolirednna"), AppUtils.unscramble("ACevrvhlCen  hlt0hCtnasnu0snnuneoncC=tC=arr l a ooCa=n otn|ulntene|dednoi c=o hCr"));
            return false;
        }

        // The native int result is discarded, so true only reports that the Java checks passed.
        native_convertChannelByFloat(mHandle, source, target, sourceChannels,
                targetChannels, size);

        return true;
    }

    /**
     * Same checks and flow as the float overload, but 16-bit integer samples go to the Int16
     * native routine.
     */
    public boolean convertChannel(short[] source, short[] target, int sourceChannels,
                                  int targetChannels, int size)
    {
        if (mHandle == 0)
        {
            OfflineResourceWorker.logInfo(AppUtils.unscramble("ACevrhCtoounolirednna"), AppUtils.unscramble("ACevrvhldslhCtnah lancCa ioonedernurnnleoeutniln  o"));
            return false;
        }

        if (source == null || target == null)
        {
            OfflineResourceWorker.logInfo(AppUtils.unscramble("ACevrhCtoounolirednna"), AppUtils.unscramble("ACevrvhl u| uinecte=lsnoCor    hnnnntuoer|lrallts=lcdC=nnd ao= "));
            return false;
        }

        if (sourceChannels == 0 || targetChannels == 0)
        {
            OfflineResourceWorker.logInfo(AppUtils.unscramble("ACevrhCtoounolirednna"), AppUtils.unscramble("ACevrvhlCen  hlt0hCtnasnu0snnuneoncC=tC=arr l a ooCa=n otn|ulntene|dednoi c=o hCr"));
            return false;
        }

        native_convertChannelByInt16(mHandle, source, target, sourceChannels,
                targetChannels, size);

        return true;
    }

    /**
     * Raw byte arrays carry no sample type of their own, so the encoding tells the native side how
     * to read them.
     */
    @Deprecated
    public boolean convertChannel(byte[] source, byte[] target, int sourceChannels,
                                  int targetChannels, int size, AudioConfig.Encoding encoding)
    {
        if (mHandle == 0)
        {
            OfflineResourceWorker.logInfo(AppUtils.unscramble("ACevrhCtoounolirednna"), AppUtils.unscramble("ACevrvhldslhCtnah lancCa ioonedernurnnleoeutniln  o"));
            return false;
        }

        if (source == null || target == null)
        {
            OfflineResourceWorker.logInfo(AppUtils.unscramble("ACevrhCtoounolirednna"), AppUtils.unscramble("ACevrvhl u| uinecte=lsnoCor    hnnnntuoer|lrallts=lcdC=nnd ao= "));
            return false;
        }

        if (sourceChannels == 0 || targetChannels == 0)
        {
            OfflineResourceWorker.logInfo(AppUtils.unscramble("ACevrhCtoounolirednna"), AppUtils.unscramble("ACevrvhlCen  hlt0hCtnasnu0snnuneoncC=tC=arr l a ooCa=n otn|ulntene|dednoi c=o hCr"));
            return false;
        }

        int is_float;
        // Maps PCM_16_BIT to 0 and PCM_FLOAT to 1; any other encoding, including null (== never
        // throws), is logged and rejected.
        if (encoding == AudioConfig.Encoding.PCM_16_BIT)
        {
            is_float = 0;
        }
        else if (encoding == AudioConfig.Encoding.PCM_FLOAT)
        {
            is_float = 1;
        }
        else
        {
            OfflineResourceWorker.logInfo(AppUtils.unscramble("ACevrhCtoounolirednna"), AppUtils.unscramble("ACevrpyopuaoolestneapuiCs on ndrtomptr nle ht"));
            return false;
        }

        native_convertChannelByBuffer(mHandle, source, target, sourceChannels,
                targetChannels, size, is_float);

        return true;
    }

    /**
     * ByteBuffer form of the byte overload; besides the shared checks, it also rejects a negative
     * size.
     */
    public boolean convertChannel(ByteBuffer source, ByteBuffer target, int sourceChannels,
                                  int targetChannels, int size, AudioConfig.Encoding encoding)
    {
        if (mHandle == 0)
        {
            OfflineResourceWorker.logInfo(AppUtils.unscramble("ACevrhCtoounolirednna"), AppUtils.unscramble("ACevrvhldslhCtnah lancCa ioonedernurnnleoeutniln  o"));
            return false;
        }

        if (source == null || target == null)
        {
            OfflineResourceWorker.logInfo(AppUtils.unscramble("ACevrhCtoounolirednna"), AppUtils.unscramble("ACevrvhl u| uinecte=lsnoCor    hnnnntuoer|lrallts=lcdC=nnd ao= "));
            return false;
        }

        if (sourceChannels == 0 || targetChannels == 0)
        {
            OfflineResourceWorker.logInfo(AppUtils.unscramble("ACevrhCtoounolirednna"), AppUtils.unscramble("ACevrvhlCen  hlt0hCtnasnu0snnuneoncC=tC=arr l a ooCa=n otn|ulntene|dednoi c=o hCr"));
            return false;
        }

        // A negative frame count is logged and rejected before any buffer reaches native code.
        if (size < 0)
        {
            OfflineResourceWorker.logInfo(AppUtils.unscramble("ACevrhCtoounolirednna"), AppUtils.unscramble("ACevrvhlSetuaooenrl iltremnononp nc oh s<ea0nCruCCntadc"));
            return false;
        }

        // Same encoding-to-flag mapping as the byte-array overload.
        int is_float;
        if (encoding == AudioConfig.Encoding.PCM_16_BIT)
        {
            is_float = 0;
        }
        else if (encoding == AudioConfig.Encoding.PCM_FLOAT)
        {
            is_float = 1;
        }
        else
        {
            OfflineResourceWorker.logInfo(AppUtils.unscramble("ACevrhCtoounolirednna"), AppUtils.unscramble("ACevrpyopuaoolestneapuiCs on ndrtomptr nle ht"));
            return false;
        }

        native_convertChannelByByteBuffer(mHandle, source, target, sourceChannels,
                targetChannels, size, is_float);

        return true;
    }

    // 将floatpcm数据，切分到多声道。
    public void splitChannel(float[] source, ArrayList<float[]> target, int sourceChannels,
                             int size)
    {
        // The method returns void and the native result is dropped, so a failed check shows up
        // only in the log.
        if (mHandle == 0)
        {
            OfflineResourceWorker.logInfo(AppUtils.unscramble("ACevrhCtoounolirednna"), AppUtils.unscramble("ACevrinhendnn ClluoCohasiopeihra asnul edtl nlltn"));
            return;
        }

        if (source == null || target == null)
        {
            OfflineResourceWorker.logInfo(AppUtils.unscramble("ACevrhCtoounolirednna"), AppUtils.unscramble("ACevrins=ld=lhCtlncu  dnrtl |nonp l ieh=ta rsnC ua=o|sln uoel"));
            return;
        }

        // Only sourceChannels is checked here; the size of the target list is passed to native
        // code as it is.
        if (sourceChannels == 0)
        {
            OfflineResourceWorker.logInfo(AppUtils.unscramble("ACevrhCtoounolirednna"), AppUtils.unscramble("ACevrinsaC uaooteCl=iltC ntonple nsruh c=en0lornaCnhndh"));
            return;
        }

        native_splitChannel(mHandle, source, target, sourceChannels, size);
    }

    /**
     * Needs exactly one target buffer per source channel, and returns -1 on any rejected input or
     * the native result otherwise.
     */
    public int splitChannel(ByteBuffer source, AudioConfig.Encoding sourceEncoding, int sourceChannels,
                            int size, ArrayList<ByteBuffer> target)
    {
        if(mHandle == 0)
        {
            OfflineResourceWorker.logInfo(AppUtils.unscramble("ACevrhCtoounolirednna"), AppUtils.unscramble("ACevrinhendnn ClluoCohasiopeihra asnul edtl nlltn"));
            return -1;
        }
        // Only 16-bit and float PCM are accepted, because bytesPerSample below must match a sample
        // width the native side handles.
        if(sourceEncoding != AudioConfig.Encoding.PCM_16_BIT && sourceEncoding != AudioConfig.Encoding.PCM_FLOAT)
        {
            OfflineResourceWorker.logInfo(AppUtils.unscramble("ACevrhCtoounolirednna"), AppUtils.unscramble("ACevrinbemnadnn Clppthaepn lmool s hta tltrcriooantC eheisu"));
            return -1;
        }

        if(sourceChannels == 0)
        {
            OfflineResourceWorker.logInfo(AppUtils.unscramble("ACevrhCtoounolirednna"), AppUtils.unscramble("ACevrincenueinesh l  dlttlCqonoaneuolaah hlCntnnoeauCporrz"));
            return -1;
        }

        // A null target list throws NullPointerException here instead of returning -1; because
        // sourceChannels is non-zero, passing this check also ensures target.get(0) exists.
        if(target.size() != sourceChannels)
        {
            OfflineResourceWorker.logInfo(AppUtils.unscramble("ACevrhCtoounolirednna"), AppUtils.unscramble("ACevrindbrtaashCtlnsfolniloC f cun a nhoehuqlnesnoleaturen pdest e"));
            return -1;
        }

        // targetSizePerChannel is the first target's capacity counted in samples: if
        // bytesPerSample is 2 and that capacity is 960 bytes, each channel holds 480 samples.
        int sampleSize = sourceEncoding.bytesPerSample();
        //转成对应采样精度的位数，byte对应8, short对应16， float对应32。
        int targetSizePerChannel = target.get(0).capacity() / sampleSize;
        // The native sampleSize parameter receives bits, not bytes; the shift by 3 multiplies by
        // 8, so 2 bytes become 16.
        return native_splitChannelByByteBuffer(mHandle, source, sourceEncoding.bytesPerSample() << 3, sourceChannels, size, target, targetSizePerChannel);
    }

    /**
     * Like the ByteBuffer splitChannel, but it also passes targetChannels to native code; a zero
     * size is rejected as well.
     */
    public int splitAndDuplicateChannel(ByteBuffer source, AudioConfig.Encoding sourceEncoding, int sourceChannels, int targetChannels,
                            int size, ArrayList<ByteBuffer> target)
    {
        if(mHandle == 0)
        {
            OfflineResourceWorker.logInfo(AppUtils.unscramble("ACevrhCtoounolirednna"), AppUtils.unscramble("ACevriDchldslhCtlutnn dnrtlaanonpie ienCea alnA udiohslneuopl"));
            return -1;
        }
        if(sourceEncoding != AudioConfig.Encoding.PCM_16_BIT && sourceEncoding != AudioConfig.Encoding.PCM_FLOAT)
        {
            OfflineResourceWorker.logInfo(AppUtils.unscramble("ACevrhCtoounolirednna"), AppUtils.unscramble("ACevriDchl se hhCtlutntantoo naeelaaeti  tirdarmnpCmuoepnpplncldiAsbon "));
            return -1;
        }

        // Unlike splitChannel, an empty input (size 0) is rejected here.
        if(sourceChannels == 0 || size == 0)
        {
            OfflineResourceWorker.logInfo(AppUtils.unscramble("ACevrhCtoounolirednna"), AppUtils.unscramble("ACevriDchlnoe uaootpeennaonepuCcCudl daa rClahqotieznlliA htlnensrntnu"));
            return -1;
        }

        // The list is sized by sourceChannels, not targetChannels.
        if(target.size() != sourceChannels)
        {
            OfflineResourceWorker.logInfo(AppUtils.unscramble("ACevrhCtoounolirednna"), AppUtils.unscramble("ACevriDchltfnqceinesniadu uaunrlpCee hdC un o onAebelodesntafnonal slltatrhtsp"));
            return -1;
        }

        // A single per-channel size is taken from the first buffer, so every target must have the
        // same capacity; a mismatch returns -1 without a log entry.
        ByteBuffer rst = target.get(0);
        for(int i = 1; i < target.size(); i++)
        {
            if(rst.capacity() != target.get(i).capacity())
            {
                return -1;
            }
        }

        // Same sample-count and bit-width derivation as splitChannel: a capacity of 1920 bytes
        // with 4-byte float samples gives 480 samples, passed with a width of 32 bits.
        int sampleSize = sourceEncoding.bytesPerSample();
        //转成对应采样精度的位数，byte对应8, short对应16， float对应32。
        int targetSizePerChannel = target.get(0).capacity() / sampleSize;
        return native_splitAndDuplicateChannel(mHandle, source, sourceEncoding.bytesPerSample() << 3, sourceChannels, targetChannels, size, target, targetSizePerChannel);
    }


    /**
     * A second call finds the handle at 0, logs and returns, so the native object is freed at most
     * once.
     */
    public void release()
    {
        if (mHandle == 0)
        {
            OfflineResourceWorker.logInfo(AppUtils.unscramble("ACevrhCtoounolirednna"), AppUtils.unscramble("ACevrehendnn sd iltallareioe uCllo osenhrnua"));
            return;
        }
        native_delete(mHandle);
        // Clearing the handle makes later calls fail in Java instead of passing a freed handle to
        // native code.
        mHandle = 0;
    }

    /**
     * Returns the handle stored in mHandle; the Java side treats 0 as failure.
     */
    private native long native_create();

    private native void native_delete(long handle);

    /**
     * @param source          source pcm data
     * @param target          target pcm data
     * @param sourceChannels  source pcm containes number of channels
     * @param targetChannels  target pcm containes number of channels
     * @param frameSizePerCh  number of frame per channel
     */
    private native int native_convertChannelByFloat(long handle,
                                                    float[] source, float[] target,
                                                    int sourceChannels, int targetChannels,
                                                    int frameSizePerCh);

    /**
     * Takes the same parameters as the float variant, with 16-bit integer samples.
     */
    private native int native_convertChannelByInt16(long handle,
                                                    short[] source, short[] target,
                                                    int sourceChannels, int targetChannels,
                                                    int frameSizePerCh);

    /**
     * @param source          source pcm data
     * @param target          target pcm data
     * @param sourceChannels  source pcm containes number of channels
     * @param targetChannels  target pcm containes number of channels
     * @param frameSizePerCh  number of frame per channel
     * @param is_float        source pcm data goes as float format or int16
     */
    private native int native_convertChannelByBuffer(long handle,
                                                     byte[] source, byte[] target,
                                                     int sourceChannels, int targetChannels,
                                                     int frameSizePerCh, int is_float);

    /**
     * is_float is 1 for PCM_FLOAT and 0 for PCM_16_BIT, as set by the caller above.
     */
    private native int native_convertChannelByByteBuffer(long handle,
                                                         ByteBuffer source, ByteBuffer target,
                                                         int sourceChannels, int targetChannels,
                                                         int frameSizePerCh, int is_float);

    /**
     * Called with the float source and one float array per channel in the list.
     */
    private native int native_splitChannel(long handle,
                                           float[] source, ArrayList<float[]> target,
                                           int sourceChannels, int size);

    /**
     * sampleSize here is in bits, while targetSizePerChannel is in samples.
     */
    private native int native_splitAndDuplicateChannel(long handle,
                                           ByteBuffer source, int sampleSize, int sourceChannels,
                                           int targetChannels,int size, ArrayList<ByteBuffer> target, int targetSizePerChannel);

    /**
     * sampleSize here is in bits, while targetSizePerChannel is in samples.
     */
    private native int native_splitChannelByByteBuffer(long handle,
                                           ByteBuffer source, int sampleSize, int sourceChannels,
                                           int size, ArrayList<ByteBuffer> target, int targetSizePerChannel);

    /**
     * 0 means no native object, either because creation failed or because release() has run.
     */
    private long mHandle;
}
