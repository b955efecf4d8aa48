/*
 * Holds the LiveData that the upload tasks post into and builds a unique remote path for each file
 * to upload.
 */
package app.live.upload;

import androidx.lifecycle.MutableLiveData;
import app.base.BaseViewModel;
import com.normetra.app.live.lib_commons.model.ContentData;
import app.analytics6.DeviceInfo;
import java.io.File;
import java.util.Map;
import java.util.UUID;
import app.strings.StringBuilders;
import V2.ErrorDispatcher;
import app.util3.AppUtils;

public final class UploadViewModel2 extends BaseViewModel<String> {

	public final MutableLiveData<Boolean> busy = new MutableLiveData<>();
	public final MutableLiveData<ContentData> contentData = new MutableLiveData<>();
	public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

	// Builds the remote path for an uploaded file, keeping the file's extension when it has one
	public static String buildRemotePath(UploadViewModel2 viewModel, File file) {
		// One value is read from the device parameter map and placed in the path; if the key is
		// absent, null is passed on.
		Map newParams = DeviceInfo.INSTANCE.buildParamsWithConfig();
		String str2 = (String) newParams.get(AppUtils.unscramble("amn"));
		// A random UUID makes each call return a different path, even for the same file.
		String uuid = UUID.randomUUID().toString();
		String name = file.getName();
		// The extension is the text after the last dot: "clip.mp4" gives "mp4", while "photo" and
		// "clip." both give an empty string.
		int indexOf = kotlin.text.StringsKt.lastIndexOf(name, AppUtils.unscramble("."), kotlin.text.StringsKt.getLastIndex(name), false);
		String str;
		if (indexOf >= 0) {
			str = name.substring(indexOf + 1);
		}
		else {
			str = AppUtils.unscramble("");
		}
		// Only a non-empty extension is kept; otherwise the path is built the same way but ends in
		// ".png".
		if (str.length() > 0) {
			StringBuilder sb = new StringBuilder();
			ErrorDispatcher.appendParts("teectopc//dcmum/n/la1/elyilrp", sb, str2, "/bfcdea/ek", uuid);
			sb.append('.');
			sb.append(str);
			return sb.toString();
		}
		StringBuilder sb2 = new StringBuilder();
		ErrorDispatcher.appendParts("teectopc//dcmum/n/la1/elyilrp", sb2, str2, "/bfcdea/ek", uuid);
		return StringBuilders.appendAndBuild(".png", sb2);
	}
}
