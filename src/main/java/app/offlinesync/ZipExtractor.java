package app.offlinesync;

import app.util3.AppUtils;

import app.support.Analytics;

import app.payment.config.ConfigResponseHandler;

import app.offline.resource.OfflineResourceWorker;

import archive.ZipArchive;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.lingala.zip4j.exception.ZipException;

import model3.ScratchBuffer;

import progress.TaskMonitor;

import records.CallStateTransferChain;
import net.lingala.zip4j.model.FileHeader;
import records.MicUserInfoDialog;

import kotlin.text.StringsKt;

import tasks.ExtractAllTask;
import tasks.ZipTask;

public final class ZipExtractor {

    /**
     * Extracts every entry of the archive into destinationPath, creating that directory if needed.
     * The password is used only when at least one entry is encrypted. Throws
     * IllegalArgumentException when the archive path resolves to null, and ZipException when the
     * entry list or the destination cannot be used.
     */
    public static void extract(String archivePath, String destinationPath, String password) throws IOException {
        File sourceFile = Analytics.toFile(archivePath);
        File destinationDir = Analytics.toFile(destinationPath);
        new ArrayList<>();
        File file = sourceFile;
        if (sourceFile != null) {
            file = sourceFile.getAbsoluteFile();
        }

        ZipArchive zipExtractor = new ZipArchive();
        ConfigResponseHandler configResponseHandler = new ConfigResponseHandler();
        zipExtractor.bufferSize = 4096;
        zipExtractor.openStreams = new ArrayList();
        zipExtractor.extractFlag = true;
        if (file != null) {
            zipExtractor.archiveFile = file;
            // Start with no password so an unencrypted archive never gets one, even when the
            // caller passed one.
            zipExtractor.password = null;
            TaskMonitor monitor = new TaskMonitor();
            TaskMonitor.Result initialResult = TaskMonitor.Result.NONE;
            TaskMonitor.State initialState = TaskMonitor.State.READY;
            zipExtractor.monitor = monitor;
            // The model must be loaded before the entry list can be read; a failed load aborts
            // here.
            if (zipExtractor.model == null) {
                zipExtractor.loadModel();
                if (zipExtractor.model == null) {
                    throw new ZipException(AppUtils.unscramble("ZoilMsill  unpe d"));
                }
            }

            ScratchBuffer directory = zipExtractor.model.directory;
            if (directory == null || directory.buffer == null) {
                throw new ZipException(AppUtils.unscramble("iipedfa lliziv n"));
            }

            // Mark the archive as encrypted as soon as one encrypted entry is found
            Iterator it = ((List) zipExtractor.model.directory.buffer).iterator();
            // Null entries are skipped. The scan stops at the first encrypted entry, and with none
            // it leaves the flag untouched.
            while (true) {
                boolean next = it.hasNext();
                if (next) {
                    FileHeader propagationListener = (FileHeader) it.next();
                    if (propagationListener != null && propagationListener.isEncrypted()) {
                        zipExtractor.encrypted = true;
                        break;
                    }
                } else {
                    break;
                }
            }

            // A blank password is ignored, so even an encrypted archive is then extracted with no
            // password.
            if (zipExtractor.encrypted && !StringsKt.isBlank(password)) {
                zipExtractor.password = password.toCharArray();
            }

            String absolutePath = null;
            if (destinationDir != null) {
                absolutePath = destinationDir.getAbsolutePath();
            }

            OfflineResourceWorker worker = new OfflineResourceWorker(0);
            // A blank or whitespace-only destination is rejected before anything is created on
            // disk.
            if (absolutePath == null || absolutePath.trim().length() <= 0) {
                throw new ZipException(AppUtils.unscramble("othnovups ap ll unartlui i dti"));
            }

            // An existing path must be a directory. A missing one is created with its parents, and
            // if that fails the run aborts.
            File file2 = new File(absolutePath);
            if (file2.exists()) {
                if (!file2.isDirectory()) {
                    throw new ZipException(AppUtils.unscramble("oteynatiroi otuc p ltdsrdivu "));
                }
            } else if (!file2.mkdirs()) {
                throw new ZipException(AppUtils.unscramble("Ctau ceotpri  drcttnuseooneiaetr"));
            }

            if (zipExtractor.model == null) {
                zipExtractor.loadModel();
            }

            MicUserInfoDialog model = zipExtractor.model;
            if (model != null) {
                char[] passwordChars = zipExtractor.password;
                TaskMonitor archiveMonitor = zipExtractor.monitor;
                ZipTask.Config config = new ZipTask.Config(null, archiveMonitor);
                ZipTask task = new ExtractAllTask(model, passwordChars, worker, config);
                int bufferSize = zipExtractor.bufferSize;
                boolean extractFlag = zipExtractor.extractFlag;
                // Buffer size and extract flag are read back from the extractor here, so they must
                // be set before this point.
                CallStateTransferChain settings = new CallStateTransferChain(bufferSize, extractFlag);
                ExtractAllTask.Params params = new ExtractAllTask.Params(absolutePath, settings);
                TaskMonitor taskMonitor = task.monitor;
                taskMonitor.getClass();
                TaskMonitor.Result noneResult = TaskMonitor.Result.NONE;
                TaskMonitor.State readyState = TaskMonitor.State.READY;
                taskMonitor.getClass();
                // Progress counters are reset so this run's totals start from zero.
                taskMonitor.totalWork = 0;
                taskMonitor.workDone = 0;
                TaskMonitor.State busyState = TaskMonitor.State.BUSY;
                taskMonitor.getClass();
                task.execute(params, taskMonitor);
                return;
            }

            throw new ZipException(AppUtils.unscramble("Inrorhxtzieecd ciel  tgl unnnowitcrfr rar eepaer"));
        }

        throw new IllegalArgumentException(AppUtils.unscramble("i fpeiltirruzetniasuall  p en mp"));
    }
}
