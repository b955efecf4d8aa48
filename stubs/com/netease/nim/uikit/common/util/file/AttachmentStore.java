// Stand-in for the IM UI kit's attachment file store (the UI kit is not served).
package com.netease.nim.uikit.common.util.file;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class AttachmentStore {
    private AttachmentStore() {
    }

    /** Copies the file at from to to; gives the bytes copied, or -1 when either file fails. */
    public static long copy(String from, String to) {
        long copied = 0;
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                copied += read;
            }
        } catch (IOException e) {
            return -1;
        }
        return copied;
    }
}
