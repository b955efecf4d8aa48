/*
 * Exports locally stored messages to a file, packs it and hands it off for migration. run counts
 * all messages and calls exportAll, which pages through the database, keeps successfully sent
 * messages of certain types, lets the processor filter them, and writes one JSON line per message
 * to a temporary file. Those lines are then copied behind a header line holding the count, zipped
 * and encrypted by the processor, and uploaded. The returned URL is sent in a migration request,
 * and its response code ends the task through fail. Each stage checks cancelled and adds its
 * output to tempFiles for cleanup.
 */
package com.netease.nimlib.l.d;

import android.text.TextUtils;

import app.util3.AppUtils;

import com.netease.nimlib.dispatch.k;
import com.netease.nimlib.net.store.a_2;
import com.netease.nimlib.support.b_2;
import com.netease.nimlib.sdk.migration.processor.IMsgExportProcessor;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MsgDBHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 消息导出任务
 */
public class MsgExportTask extends MigrationTask {

    private final String tag = AppUtils.decode("MtxTgntrpkEiroiosaa");

    private HashMap<String, Object> extras;
    private IMsgExportProcessor processor;
    private String sessionId;

    private a_2.c_2 uploadTask;

    public MsgExportTask(IMsgExportProcessor processor, k request, HashMap<String, Object> extras, String sessionId, boolean deleteTempFiles) {
        super(request, processor, AppUtils.decode("MtxTgntrpkEiroiosaa"), deleteTempFiles);
        this.processor = processor;
        this.extras = extras;
        this.sessionId = sessionId;
    }

    /**
     * Runs the whole pipeline; count is the total from run and is used only to compute progress
     * percentages.
     */
    private void exportAll(int count) throws Exception {
        File tmpExport = new File(outputFile.getParentFile(), outputFile.getName() + AppUtils.decode("_tmpe"));
        tempFiles.add(tmpExport);
        // 借助磁盘临时存储
        try (FileOutputStream tempFos = new FileOutputStream(tmpExport);
             OutputStreamWriter tempOsWriter = new OutputStreamWriter(tempFos, StandardCharsets.UTF_8);
             BufferedWriter tempWriter = new BufferedWriter(tempOsWriter);) {
            startTime = System.currentTimeMillis();
            com.netease.nimlib.log.c.b.a.d(tag, AppUtils.decode("s e   ao,p p atserf=s lcrihtt") + tmpExport.getAbsolutePath() +
                    AppUtils.decode(" to=ou,  ct t lna") + count +
                    AppUtils.decode(" am,t=r itsT  e") + startTime);
            int pageSize = 100;
            int offset = 0;
            int writeCount = 0;
            int queryCount = 0;
            int lastsendProgress = 0;
            boolean isLast = false;
            // offset advances by 100 on each pass and a page shorter than 100 ends the loop; an
            // empty page sets isLast before continue, so the loop exits at the while check.
            while (!isLast) {
                if (cancelled) {
                    return;
                }
                // 每次读100条
                ArrayList<IMMessage> messages = MsgDBHelper.queryMessageByPage(100, offset, true);
                offset += pageSize;
                isLast = messages.size() < pageSize;
                if (b_2.a(messages)) {
                    continue;
                }
                // Counted before filtering, so progress tracks rows read rather than rows written.
                queryCount += messages.size();
                messages = filterSuccessMessages(messages);
                if (b_2.a(messages)) {
                    continue;
                }
                messages = processor.filterMsg(messages);
                if (b_2.a(messages)) {
                    continue;
                }
                writeCount += writeMessages(messages, tempWriter);
                // Example: with count 1000, the first full page gives queryCount 100 and progress
                // 10, which beats the last sent value 0 by more than 5 and is posted; a later 13
                // after 10 is skipped. The second argument 1 marks this database phase, and 2
                // marks the upload.
                int progress = 100 * queryCount / count;
                if (progress - lastsendProgress > 5 || progress >= 100) {
                    lastsendProgress = progress >= 100 ? 100 : progress;
                    updateProgress(lastsendProgress, 1, false);
                }
            }
            com.netease.nimlib.log.c.b.a.d(tag, AppUtils.decode("a e tlc le wagiooi rl  t elfsttm afsa  tre=,tm iot ")
                    + (System.currentTimeMillis() - startTime) +
                    AppUtils.decode(" ao=eu,y Cr t lnl") + writeCount);
            tempWriter.flush();
            // Nothing survived the filters, so no file is packed or uploaded and the task ends
            // with -105.
            if (writeCount == 0) {
                fail(-105);
                return;
            }
            // 拼装item count 计数信息
            writeWithHeader(writeCount, tmpExport, outputFile);
            // Null is returned only when the task was already cancelled; stage errors are reported
            // and rethrown instead.
            File zip = zipFile(outputFile);
            if (zip == null) {
                return;
            }
            File encrypt = encryptFile(zip);
            if (encrypt == null) {
                return;
            }
            uploadFile(encrypt);
        } catch (Throwable e) {
            onError(e, AppUtils.decode("MtxTrsiorp rpkeiasnogsaetocrEr"), -101);
        }
    }


    /**
     * 将消息内容写进临时文件
     */
    private int writeMessages(ArrayList<IMMessage> msgs, BufferedWriter writer) throws IOException {
        String msgJson;
        try {
            int writeCount = 0;
            for (IMMessage msg : msgs) {
                msgJson = com.netease.nimlib.l.a_2.a(msg);
                if (TextUtils.isEmpty(msgJson)) {
                    continue;
                }
                writer.write(msgJson);
                writer.newLine();
                writeCount++;
            }
            return writeCount;
        } catch (IOException e) {
            onError(e, AppUtils.decode("w aoere lisfrg misr teeet"), -101);
            throw e;
        }
    }


    /**
     * 写入itemCount
     */
    private void writeWithHeader(int count, File inputFile, File outputFile) throws Exception {
        // The output starts with the header JSON line built from count, followed by every line of
        // inputFile in order, each ended with the platform line separator.
        com.netease.nimlib.l.a.b info = new com.netease.nimlib.l.a.b(count);
        String infoJson = info.b();
        try (FileInputStream inputFileStream = new FileInputStream(inputFile);
             InputStreamReader inputReader = new InputStreamReader(inputFileStream, StandardCharsets.UTF_8);
             BufferedReader reader = new BufferedReader(inputReader);
             FileOutputStream outputFileStream = new FileOutputStream(outputFile);
             OutputStreamWriter outEscape = new OutputStreamWriter(outputFileStream, StandardCharsets.UTF_8);
             BufferedWriter writer = new BufferedWriter(outEscape);) {
            writer.write(infoJson);
            writer.newLine();
            String line;
            while ((line = reader.readLine()) != null) {
                writer.write(line);
                writer.newLine();
            }
            writer.flush();
            com.netease.nimlib.log.c.b.a.d(tag, AppUtils.decode("a ndn tam rdx sl te coeeiot pi = ointaapt,f fe ") +
                    (System.currentTimeMillis() - startTime) +
                    AppUtils.decode(" dn eoifn=i   x,") + infoJson);
        } catch (Exception e) {
            onError(e, AppUtils.decode("adefrnx pde neonp iir "), -101);
            throw e;
        }
    }


    /**
     * 消息压缩
     */
    private File zipFile(File inputFile) throws Exception {
        try {
            if (cancelled) {
                return null;
            }
            // The processor supplies the zipped file; a null, missing or zero-length result is
            // turned into an exception so that it is reported as -102.
            File zipFile = processor.zip(inputFile);
            if (isEmptyFile(zipFile)) {
                throw new IllegalStateException(AppUtils.decode("zir  e e  efosl0l,nt p tr r neei o  lfiiisx"));
            }
            com.netease.nimlib.log.c.b.a.d(tag, AppUtils.decode("a ,sti=e tl t tmfca p r  oi ezato") + (System.currentTimeMillis() - startTime) +
                    AppUtils.decode(" il gnoer= n  i,") + inputFile.length() + AppUtils.decode(" p zni el=  ,") + zipFile.length());
            tempFiles.add(zipFile);
            return zipFile;
        } catch (Exception e) {
            // 压缩创建失败
            onError(e, AppUtils.decode("cm  sietfrpulz iroe"), -102);
            throw e;
        }
    }


    /**
     * 文件加密
     */
    private File encryptFile(File zipFile) throws Exception {
        try {
            if (cancelled) {
                return null;
            }
            // Same contract as zipping: an empty result from the processor is reported with -103.
            File encryptZipFile = processor.encrypt(zipFile);
            if (isEmptyFile(encryptZipFile)) {
                throw new IllegalStateException(AppUtils.decode("eplrioir  t  nsl yele 0f, ecrtn eoixn r f tsei"));
            }
            com.netease.nimlib.log.c.b.a.d(tag, AppUtils.decode("a y tam rpooi n,tett  eatctfse c l=r ")
                    + (System.currentTimeMillis() - startTime) +
                    AppUtils.decode(",rl ynnec= t ep ") + encryptZipFile.length());
            tempFiles.add(encryptZipFile);
            return encryptZipFile;
        } catch (Exception e) {
            onError(e, AppUtils.decode("cm  sietfrpulz iroe"), -103);
            throw e;
        }
    }

    /**
     * 开始上传文件
     */
    private void uploadFile(File uploadFile) {
        if (cancelled) {
            return;
        }
        // Upload progress is reported as phase 2, and the success callback passes the response
        // message on as the URL for the migration request; an upload error ends the task with
        // -104.
        uploadTask = a_2.a().a(uploadFile.getAbsolutePath(), null, task, AppUtils.decode("ny_sitseecs_snone_mm"), true, new com.netease.nimlib.net.a.b.c_2() {
            @Override
            public void a(Object param) {

            }

            @Override
            public void a(Object param, long transferred, long total) {
                // Example: 990 of 1000 bytes gives 99, which is reported as 95; progress from this
                // callback never exceeds 95.
                int currentProgress = (int) (100 * transferred / total);
                currentProgress = currentProgress >= 95 ? 95 : currentProgress;
                updateProgress(currentProgress, 2, false);
            }

            @Override
            public void a(Object param, String responseMsg) {
                com.netease.nimlib.log.c.b.a.d(tag, AppUtils.decode("a al tam rd atefles =p t u,ltito eof   oic") + (System.currentTimeMillis() - startTime));
                sendMigrationRequest(responseMsg);
            }

            @Override
            public void a(Object param, int responseCode, String responseErrorMsg) {
                fail(-104);
            }
        });
    }

    /**
     * 请求迁移
     */
    private void sendMigrationRequest(String url) {
        if (cancelled) {
            return;
        }
        // The processor's secret key, the uploaded file's URL, the caller's extras and the session
        // id together form the request.
        com.netease.nimlib.l.b.a request = new com.netease.nimlib.l.b.a(processor.secretKey(), url, extras, sessionId);
        com.netease.nimlib.biz.g.b callback = new com.netease.nimlib.biz.g.b(request) {
            @Override
            public void a(final com.netease.nimlib.biz.e.a_2 response) {
                com.netease.nimlib.log.c.b.a.d(tag, AppUtils.decode("[lteetc le ]r sooi  su t n estin afda eta =," +
                        "fm aqtr") + (System.currentTimeMillis() - startTime)
                        + AppUtils.decode(" s=e lr u ,t") + (int) response.r());
                // The response code, whatever its value, goes to fail, which marks the task
                // finished, deletes the temporary files and passes that code on with task.
                fail(response.r());
            }
        };
        com.netease.nimlib.biz.k.a().a(callback);
    }

    /**
     * 得到消息列表只有状态为发送成功的消息类型才会被写入到文件
     */
    private ArrayList<IMMessage> filterSuccessMessages(ArrayList<IMMessage> imMessages) {
        // Removes in place every message whose status is not success or whose type value is not 0,
        // 1, 2, 3, 6 or 100, and returns the same list; each element is cast to IMMessageImpl.
        Iterator<IMMessage> iterator = imMessages.iterator();
        while (iterator.hasNext()) {
            IMMessageImpl message = (IMMessageImpl) iterator.next();
            int msgType = message.getMsgType().getValue();
            if (message.getStatus() != MsgStatusEnum.success || !(msgType == 0
                    || msgType == 1 || msgType == 2
                    || msgType == 3 || msgType == 6
                    || msgType == 100)) {
                iterator.remove();
            }
        }
        return imMessages;
    }

    @Override
    public void run() {
        if (cancelled) {
            return;
        }
        // The total drives the percentage in exportAll; a count of zero or less ends the task with
        // -100 before any file is written.
        int countAllMessage = MsgDBHelper.countAllMessage();
        // 没有任何消息
        if (countAllMessage <= 0) {
            fail(-100);
            return;
        }
        try {
            // 获取所有数据
            exportAll(countAllMessage);
        } catch (Exception ignore) {
            // exportAll catches its own errors, so this only reports what escapes it, and the
            // report is ignored if cancelled is already set.
            onError(ignore, AppUtils.decode("ps  r oru ewsrnkecno"), -1);
        }
    }

    @Override
    public void cancel() {
        // The base cancel sets cancelled and deletes the temporary files; then the stored upload
        // handle, if any, is passed back to the object that created it and cleared so this happens
        // only once.
        super.cancel();
        if (uploadTask != null) {
            a_2.a().a(uploadTask);
            uploadTask = null;
        }
    }
}
