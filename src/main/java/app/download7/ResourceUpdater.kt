/*
 * Finishes an offline resource after download: it finds the downloaded file and decrypts it when
 * the project has a password. It then checks the file's MD5 and either extracts it or, for a diff
 * package, merges it onto the stored full package and checks that result. execute drives the whole
 * path and ends it through flow.onSuccess or flow.onError. unpackFiles and extractZipAndLog report
 * their own failures to the flow and return false, so execute only has to stop. When a diff cannot
 * be merged or the merged file fails its check, resetDiffFields strips the diff data and asks for
 * a fresh download instead of reporting an error.
 */
package app.download7

import app.callback6.LoadEvent
import pay.LongFieldAppender
import app.digest.JFileMd5Hasher
import app.encoding.toHexString
import app.offline.ProjectDownloader
import app.offline.ResourceManager
import app.offlinesync.MapBuilder
import app.offlinesync.OfflineLogFacade
import app.offlinesync.ZipExtractor
import app.patch.PatchApplier
import app.device.AppUtils.getFilePath
import app.imageload.AppUtils.getMediaFormatName
import app.imageload.AppUtils.getUrlExtension
import app.strings.StringDecoder
import app.support.CommonHelpers
import app.support.deleteFile
import app.support.fileExists
import app.support.resolveCachePath
import app.ziputil.ZipPaths
import com.normetra.lib.offline_resource.flow.ResourceFlow
import com.normetra.lib.offline_resource.model.Project
import com.melvinor.patch.PatchUtils
import java.io.File

/**
 * 资源解压回调
 */
class ResourceUpdater(val flow: ResourceFlow) : ResourceFlow.Step {

    /**
     * 资源解析处理
     */
    override suspend fun execute() {
        val project = flow.project
        val projectId = project.id ?: StringDecoder.decode("")
        // Only diffUrl decides patch mode; a project with diffMD5 but an empty diffUrl is handled
        // as a full package.
        val isPatch = !project.diffUrl.isNullOrEmpty()

        // md5 and url come from the same pair, so a patch project checks the diff file against
        // diffMD5, not fullMD5.
        val md5 = (if (isPatch) project.diffMD5 else project.fullMD5) ?: StringDecoder.decode("")
        val url = (if (isPatch) project.diffUrl else project.fullUrl) ?: StringDecoder.decode("")
        val type = getMediaFormatName(project.type)
        val subtype = project.subType.toString()
        val decryptPwd = project.decryptPwd ?: StringDecoder.decode("")

        OfflineLogFacade.instance.i("ce961ce8","6d2d01b"+projectId)
        // Progress is reported at 0.99 before any check, so a later failure still follows a
        // near-complete progress value.
        flow.listener?.onProgress(flow.project, LoadEvent.PARSING, 0.99f)

        // True when there is no password; a password means the download must be decrypted before
        // its MD5 can match.
        val isFullPickage = project.decryptPwd.isNullOrEmpty()

        // 本地下载文件绝对路径
        val path = getFilePath(project.type, resolveCachePath(md5, url, isPatch, !isFullPickage))
        // A missing download ends the step through onError with the project id and path in the
        // message.
        if (!fileExists(path)) {
            val errorMsg = "onsesoF epcf-rruoo tloar,seicew,deRpoeerI:l:srPjeurcsfc"
            val fileNotExistsEx = LongFieldAppender.formatMessage(errorMsg, StringBuilder(), projectId, ",enx,losf t eiis  i st", path)
            flow.onError(ResourceFlow.FlowException(fileNotExistsEx))
            return
        }

        // 先对文件解密，再进行 md5 校验
        var deletePath = StringDecoder.decode("")
        // Only full packages with a password are decrypted into a separate md5-plus-extension
        // file; diff packages are checked as downloaded, even when a password is set.
        val fullPickPath = if (!isPatch && !isFullPickage) {
            val fullPickPath = getFilePath(project.type, md5 + getUrlExtension(url))
            // unpackFiles has already called flow.onError, so this branch only removes the
            // encrypted download and stops.
            if (!unpackFiles(path, fullPickPath, decryptPwd, projectId, url, type, StringDecoder.decode("full"), subtype)) {
                deleteFile(path)
                return
            }
            // Keeping the encrypted source lets an MD5 failure below delete both the source and
            // its decrypted copy.
            deletePath = path
            fullPickPath
        } else {
            path
        }

        // 效验文件内容是否正确
        val digest = JFileMd5Hasher.md5(File(fullPickPath))
        val md5Check = digest.toHexString()
        if (md5Check != md5) {
            val invalidMD5Ex = LongFieldAppender.formatMessage("onsesoF  adrMfrcerwem cfePsoigr:oreleteal oiRf,lesd:d-,5irecucau", StringBuilder(), md5, ", st tubii  ", md5Check)
            // md5和服务端不一致，针对此问题进行埋点
            CommonHelpers.trackEventBlock(StringDecoder.decode("fsen_le_osrddlcrol_artuuweo")) {
                it.put(StringDecoder.decode("tda_ig"), projectId)
                it.put(StringDecoder.decode("page"), url)
                it.put(StringDecoder.decode("type"), type)
                it.put(StringDecoder.decode("spyebtu"), subtype)
                it.put(StringDecoder.decode("pfgmoa_re"), StringDecoder.decode(if (isPatch) "pacht" else "full"))
                it.put(LongFieldAppender.buildKey("10030", it, StringDecoder.decode("e_rorocerd"), "e_aosresegrmr"), invalidMD5Ex)
            }
            // Both paths are removed so that a later run does not reuse a corrupt file.
            deleteFile(deletePath)
            deleteFile(fullPickPath)
            flow.onError(ResourceFlow.FlowException(invalidMD5Ex))
            return
        }

        if (!isPatch) {
            // 处理解压
            val needUnzip = (getUrlExtension(project.fullUrl ?: StringDecoder.decode("")) != ".zip") || (project.extend?.noUnzip == 1 && project.type in 8000..8999)
            if (needUnzip) {
                flow.onSuccess()
            } else if (extractZipAndLog(false, fullPickPath, projectId, url, type, subtype)) flow.onSuccess()
            return
        }

        // 接入差量包开始
        // 1、获取全量包路径
        // 2、通过合并得到完整的最终文件
        // 3、对文件做 md5 效验，根据结果决定是初始化还是移除本地数据
        // 4、需要的话，对文件做解压处理
        val fullProjects:List<Project>? = ResourceManager.resourceStore.getResourceConfig()?.projects
        // The previous full package is looked up through the stored resource config, which holds
        // the projects as they were before this update.
        val fullPickPathPatch = if (!fullProjects.isNullOrEmpty()) {
            try {
                val originFullPickPath = run {
                    var resultPath = StringDecoder.decode("")
                    // The first entry with the same id decides the path; with no match resultPath
                    // keeps its initial value and the existence check below decides.
                    for (item in fullProjects) {
                        if (item.id != projectId) {
                            continue
                        }
                        val md5Str = item.fullMD5 ?: StringDecoder.decode("")
                        val urlStr = item.fullUrl ?: StringDecoder.decode("")
                        resultPath = getFilePath(item.type, md5Str + getUrlExtension(urlStr))
                        break
                    }
                    resultPath
                }
                // 获取原始全量包文件路径
                val checkPath = fileExists(originFullPickPath)
                if (checkPath) {
                    val fullMD5 = project.fullMD5 ?: StringDecoder.decode("")
                    val fullUrl = project.fullUrl ?: StringDecoder.decode("")
                    // 最终合拼后的文件绝对路径
                    val fullPkgPath = getFilePath(project.type, fullMD5 + getUrlExtension(fullUrl))
                    // 增量包文件绝对路径
                    val diffMD5 = project.diffMD5 ?: StringDecoder.decode("")
                    val diffPkgPath = getFilePath(project.type, diffMD5)
                    // Only a return value of 0 counts as success; any other value is recorded in
                    // the tracking event and the merge is treated as failed.
                    val result = PatchUtils.INSTANCE.opb(originFullPickPath, fullPkgPath, diffPkgPath)
                    if (result == 0) {
                        CommonHelpers.trackEventBlock(StringDecoder.decode("fsecs_rtuepeohlarr_c_tul")) {
                            it._collectEvent(projectId, url, type)
                        }
                        // 合并成功，返回合并后的文件路径
                        fullPkgPath
                    } else {
                        CommonHelpers.trackEventBlock(StringDecoder.decode("fsecs_rtuepeohlarr_c_tul")) {
                            it.put(StringDecoder.decode("dppbcui_e_srl"), result.toString())
                            it._collectEvent(projectId, url, type)
                        }
                        // 离线包合并异常
                        null
                    }
                } else {
                    OfflineLogFacade.instance.w("ce961ce8","544d115ba" + originFullPickPath+"51e5013")
                    null
                }
            } catch (e: Throwable) {
                CommonHelpers.trackEventBlock(StringDecoder.decode("fsecs_rtuepeohlarr_c_tul")) {
                    it._collectEvent(projectId, url, type)
                }
                OfflineLogFacade.instance.e("ce961ce8","a8527c5f"+e.message,e)
                null
            }
        } else {
            OfflineLogFacade.instance.w("ce961ce8","5c9921de")
            null
        }
        // Every failure to build the merged file leads to resetDiffFields rather than
        // flow.onError.
        if (fullPickPathPatch != null) {
            // 效验合并后的文件是否正确
            val digestCheck = JFileMd5Hasher.md5(File(fullPickPathPatch))
            val fullPkgMD5Check = digestCheck.toHexString()
            // The merged result is checked against fullMD5, because it must match the full package
            // the server describes.
            if (fullPkgMD5Check != project.fullMD5) {
                // md5和服务端不一致，针对此问题进行埋点
                CommonHelpers.trackEventBlock(StringDecoder.decode("fsec_luao_c_l_fotrlhtuepr")) {
                    it.put(StringDecoder.decode("tda_ig"), projectId)
                    it.put(StringDecoder.decode("page"), url)
                    it.put(StringDecoder.decode("type"), type)
                    it.put(StringDecoder.decode("spyebtu"), subtype)
                    it.put(StringDecoder.decode("e_rorocerd"), StringDecoder.decode("10040"))
                }
                // The merged file is deleted, then the diff fields are cleared and a fresh
                // download is requested; processProject calls neither flow.onSuccess nor
                // flow.onError on this path.
                deleteFile(fullPickPathPatch)
                resetDiffFields(project)
            } else {
                // This is the exact negation of the needUnzip test used for full packages, so both
                // paths extract under the same conditions.
                val mustUnzip = getUrlExtension(project.fullUrl ?: StringDecoder.decode("")) == ".zip" && !(project.extend?.noUnzip == 1 && project.type in 8000..8999)
                if (mustUnzip) {
                    if (extractZipAndLog(true, fullPickPathPatch, projectId, url, type, subtype)) flow.onSuccess()
                } else
                    flow.onSuccess()
            }
        } else {
            // This branch tracks 10050, while a merged file with a wrong MD5 tracks 10040, so the
            // two failures can be told apart.
            CommonHelpers.trackEventBlock(StringDecoder.decode("fsec_luao_c_l_fotrlhtuepr")) {
                it.put(StringDecoder.decode("tda_ig"), projectId)
                it.put(StringDecoder.decode("page"), url)
                it.put(StringDecoder.decode("type"), type)
                it.put(StringDecoder.decode("spyebtu"), subtype)
                it.put(StringDecoder.decode("e_rorocerd"), StringDecoder.decode("10050"))
            }
            resetDiffFields(project)
        }
    }
    /**
     * Adds the id, url and type entries that are shared by the merge events.
     */
    private fun MapBuilder._collectEvent(projectId: String,url: String,type: String) {
        put(StringDecoder.decode("tda_ig"), projectId)
        put(StringDecoder.decode("page"), url)
        put(StringDecoder.decode("type"), type)
    }
    /**
     * 解压过程处理
     */
    suspend fun unpackFiles(inputFile: String, outputDir: String, decryptPwd: String,
                                    projectId: String, url: String, type: String, type2: String, subtype: String): Boolean {
        // PatchApplier.apply receives the password, the encrypted input and the output path; any
        // throwable is turned into a false result.
        try {
            PatchApplier.apply(decryptPwd, inputFile, outputDir)
            return true
        } catch (decryptEx: Throwable) {
            CommonHelpers.trackEventBlock(StringDecoder.decode("fsen_le_osrddlcrol_artuuweo")) { it.put(StringDecoder.decode("tda_ig"), projectId)
                it.put(StringDecoder.decode("page"), url)
                it.put(StringDecoder.decode("type"), type)
                it.put(StringDecoder.decode("spyebtu"), subtype)
                it.put(StringDecoder.decode("pfgmoa_re"), type2)
                it.put(LongFieldAppender.buildKey("10060", it, StringDecoder.decode("e_rorocerd"), "e_aosresegrmr"), decryptEx.message ?: StringDecoder.decode(""))
            }

            CommonHelpers.trackEventBlock(StringDecoder.decode("fseie_lrpcrzn_uuo")) {
                it._collectEvent(projectId, url, type, subtype, type2, decryptEx)
            }
            // The caller is told through onError here, so on false it must stop without reporting
            // again.
            flow.onError(ResourceFlow.FlowException(decryptEx.message ?: StringDecoder.decode("")))
            return false
        }
    }
    /**
     * Extracts a full or merged zip next to its source and tracks the outcome; isPatch only
     * chooses the label written into the events.
     */
    suspend fun extractZipAndLog(isPatch: Boolean, patchPath: String, projectId: String, url: String, type: String, subtype: String): Boolean {
        val pfgmoa = StringDecoder.decode(if (isPatch) "pacht" else "full")
        try {
            // The output directory is derived from the archive path and the .zip suffix.
            ZipExtractor.extract(patchPath, ZipPaths.outputDir(StringDecoder.decode(".zip"), patchPath), StringDecoder.decode(""))
            CommonHelpers.trackEventBlock(StringDecoder.decode("fseie_lrpcrzn_uuo")) {
                it._collectEvent(projectId, url, type, subtype, pfgmoa)
            }
            return true
        } catch (e: Throwable) {
            OfflineLogFacade.instance.e("ce961ce8","245ec1d0e"+e.message,e)
            val errMsg = e.message ?: StringDecoder.decode("")
            // onError is called before the two tracking events, so the flow learns of the failure
            // even if tracking fails.
            flow.onError(ResourceFlow.FlowException(errMsg))
            CommonHelpers.trackEventBlock(StringDecoder.decode("fsen_le_osrddlcrol_artuuweo")) {
                it._collectEvent(projectId, url, type, subtype, pfgmoa, e)
            }
            CommonHelpers.trackEventBlock(StringDecoder.decode("fseie_lrpcrzn_uuo")) {
                it._collectEvent(projectId, url, type, subtype, pfgmoa,e)
            }
        }
        return false
    }

    /**
     * The error entry is added only when err is set, so the success event built in
     * extractZipAndLog carries no error message.
     */
    private fun MapBuilder._collectEvent(projectId: String, url: String, type: String, subtype: String, pfgmoa: String, err: Throwable? = null) {
        put(StringDecoder.decode("tda_ig"), projectId)
        put(StringDecoder.decode("page"), url)
        put(StringDecoder.decode("type"), type)
        put(StringDecoder.decode("spyebtu"), subtype)
        put(StringDecoder.decode("pfgmoa_re"), pfgmoa)
        err?.let { put(LongFieldAppender.buildKey("10070", this, StringDecoder.decode("e_rorocerd"), "e_aosresegrmr"), err.message ?: StringDecoder.decode("")) }
    }

    companion object {
        /**
         * 当前差量文件已经不可用，清空差量信息并重新请求下载
         */
        @JvmStatic
        fun resetDiffFields(project: Project) {
            // Clearing diffUrl makes the next execute treat the project as a full package, because
            // isPatch is derived from diffUrl.
            project.diffMD5 = null
            project.diffUrl = null
            project.actionType = StringDecoder.decode("pTlotluahFc")
            // The download is requested again with the cleared project, and no flow callback is
            // called here.
            ProjectDownloader.requestDownload(project, false,6)
        }
    }
}
