/*
 * Rewrites an MP4-style file so that one block of atom data is written ahead of the bytes it
 * indexes. quickStartFile opens both paths as file channels and passes them to moveMoovToFront.
 * That method walks the top-level atom headers and requires the last one read to have MDAT_TYPE.
 * It then loads that trailing atom, adds its size to every chunk offset inside it, and writes the
 * optional MOOV_TYPE buffer, the patched atom and the middle bytes to the output. Failures raise
 * the two QtFastStartException subclasses, which quickStartFile turns into a false result and a
 * deleted output file.
 */
package com.normetra.app.live.lib_commons.helper.video;

import app.util3.AppUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

public final class Mp4QuickStart {
    /**
     * Atom type codes, each packed from four bytes into a big-endian int by readBigEndianInt and
     * compared with the second int of each 8-byte atom header.
     */
    public final static int FTYP_TYPE = readBigEndianInt(new byte[] {});

    public final static int FREE_TYPE = readBigEndianInt(new byte[] {});

    public final static int SKIP_TYPE = readBigEndianInt(new byte[] {});

    public final static int MDAT_TYPE = readBigEndianInt(new byte[] {});

    public final static int WIDE_TYPE = readBigEndianInt(new byte[] {});

    public final static int PDIN_TYPE = readBigEndianInt(new byte[] {});

    public final static int MOOF_TYPE = readBigEndianInt(new byte[] {});

    public final static int UUID_TYPE = readBigEndianInt(new byte[] {});

    public final static int MOOV_TYPE = readBigEndianInt(new byte[] {});

    public final static int MFRA_TYPE = readBigEndianInt(new byte[] {});

    public final static int META_TYPE = readBigEndianInt(new byte[] {});

    public final static int STCO_TYPE = readBigEndianInt(new byte[] {});

    public final static int CO64_TYPE = readBigEndianInt(new byte[] {});

    /**
     * A null argument is ignored and an IOException from close is swallowed, so quickStartFile can
     * close both streams even when the first close fails.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                AppUtils.decode("");
            }
        }
    }

    /**
     * Walks the top-level atoms, then writes the trailing atom block ahead of the rest of the data
     * with its chunk offsets shifted. Returns false when the atom layout is not handled.
     */
    public static boolean moveMoovToFront(FileChannel srcChannel, FileChannel dstChannel)
            throws IOException, MalformedFileException, UnsupportedFileException {
        ByteBuffer atomHeader = ByteBuffer.allocate(8).order(ByteOrder.BIG_ENDIAN);
        // Holds a whole MOOV_TYPE atom, header included, if the walk meets one; if none is met it
        // stays null and is left out of the output.
        ByteBuffer moov = null;
        // Channel position just after the MOOV_TYPE atom; it stays 0 when there is none, so the
        // final copy then starts at the beginning of the file.
        long moovAtomStart = 0;
        long mdatAtomSize = 0;

        // keeps the type of the last atom that was read when the header read fails
        int type = 0;
        while (true) {
            atomHeader.clear();
            // A short read, including end of file, ends the walk; type and mdatAtomSize then still
            // describe the last complete header.
            boolean success = srcChannel.read(atomHeader) == atomHeader.capacity();
            atomHeader.flip();

            if (success) {
                // The mask reads the 32-bit size as unsigned, so a size field of 0x80000000
                // becomes 2147483648 rather than a negative number.
                mdatAtomSize = atomHeader.getInt() & 0xFFFFFFFFL;
                type = atomHeader.getInt();

                if (type == MOOV_TYPE) {
                    int moovAtomSize = toSafeInt(mdatAtomSize);

                    moov = ByteBuffer.allocate(moovAtomSize).order(ByteOrder.BIG_ENDIAN);
                    // The 8 header bytes already consumed are copied in first, so the buffer holds
                    // the complete atom and the following read supplies the remaining size minus 8
                    // bytes.
                    atomHeader.rewind();
                    moov.put(atomHeader);

                    if (srcChannel.read(moov) < moovAtomSize - 8) {
                        break;
                    }
                    moov.flip();
                    moovAtomStart = srcChannel.position();
                } else if (mdatAtomSize == 1) {
                    // 64-bit extended size follows the header
                    atomHeader.clear();
                    atomHeader.clear();
                    int extendedRead = srcChannel.read(atomHeader);
                    atomHeader.flip();
                    if (extendedRead != atomHeader.capacity()) {
                        break;
                    }
                    mdatAtomSize = atomHeader.getLong();
                    if (mdatAtomSize < 0) {
                        throw new UnsupportedFileException(AppUtils.decode(""));
                    }
                    // The 64-bit size counts both the 8-byte header and the 8-byte extended size
                    // already read, hence minus 16; for example, a 1,000,016-byte atom skips
                    // 1,000,000 bytes.
                    srcChannel.position(srcChannel.position() + mdatAtomSize - 16);
                } else {
                    // A size of 0 moves the position back by 8, and the size check below then ends
                    // the walk.
                    srcChannel.position(srcChannel.position() + mdatAtomSize - 8);
                }
                // An unlisted type stops the walk, and because it is then the last type seen, the
                // check after the loop returns false.
                if (type != FTYP_TYPE && type != FREE_TYPE && type != SKIP_TYPE && type != MDAT_TYPE && type != WIDE_TYPE
                        && type != PDIN_TYPE && type != MOOF_TYPE && type != UUID_TYPE && type != MFRA_TYPE && type != MOOV_TYPE) {
                    AppUtils.decode("end-ovtiiQTf)tn eo akiceTe sclunl( eoQ hmepsirluna ti-? teom ");
                    break;
                }

                // A size below 8 cannot cover its own header, so the walk stops instead of looping
                // in place.
                if (mdatAtomSize < 8) {
                    break;
                }
            } else {
                break;
            }
        }

        // Only a walk whose last header carries MDAT_TYPE is handled; any other ending returns
        // false before anything is written.
        if (type != MDAT_TYPE) {
            AppUtils.decode("lails oo n oomoinvs   twmmtaat efat a");
            return false;
        }

        int mdatAtomSizeInt = toSafeInt(mdatAtomSize);
        // The trailing atom is taken to run to the end of the file; for example, a 10,000-byte
        // file whose last atom is 3,000 bytes gives a start of 7,000.
        long endMoovStart = srcChannel.size() - mdatAtomSizeInt;

        ByteBuffer endMoov = ByteBuffer.allocate(mdatAtomSizeInt).order(ByteOrder.BIG_ENDIAN);
        endMoov.clear();
        // A positional read does not move the channel position, and anything short of the full
        // atom is treated as malformed.
        boolean success = srcChannel.read(endMoov, endMoovStart) == endMoov.capacity();
        endMoov.flip();
        if (!success) {
            throw new MalformedFileException(AppUtils.decode("fdrmaio tea  oadlve omto"));
        }

        // An absolute read of bytes 12 to 15, the type of a child atom placed right after the
        // 8-byte header; a META_TYPE child is rejected.
        if (endMoov.getInt(12) == META_TYPE) {
            throw new UnsupportedFileException(AppUtils.decode("tutetpce  shidoomev synrrom oupoeisstt sysotpa o  ltmid"));
        }
        for (;;) {
            if (endMoov.remaining() < 8) {
                break;
            }
            int startPosition = endMoov.position();
            // Peeks at the possible type field without moving the position, so every byte offset
            // is tested as a possible atom start.
            int localType = endMoov.getInt(startPosition + 4);
            if (localType == STCO_TYPE || localType == CO64_TYPE) {
                long atomSize = endMoov.getInt(startPosition) & 0xFFFFFFFFL;
                if (atomSize > endMoov.remaining()) {
                    throw new MalformedFileException(AppUtils.decode(""));
                }
                // Skips the size, the type and the 4-byte version/flags word to reach the entry
                // count.
                endMoov.position(startPosition + 12);
                if (endMoov.remaining() < 4) {
                    throw new MalformedFileException(AppUtils.decode("mralda omofetm"));
                }

                int entryCount = endMoov.getInt();
                if (entryCount < 0) {
                    throw new UnsupportedFileException(AppUtils.decode(""));
                }
                if (localType == STCO_TYPE) {
                    AppUtils.decode("pitt.no.h as.ccmot ag");
                    if (endMoov.remaining() < entryCount * 4) {
                        throw new MalformedFileException(AppUtils.decode(""));
                    }
                    for (int i = 0; i < entryCount; i++) {
                        // An absolute read followed by a relative put rewrites the entry in place
                        // and advances 4 bytes; for example, an offset of 48 with a 3,000-byte
                        // trailing atom becomes 3,048.
                        int offset = endMoov.getInt(endMoov.position());
                        int newOffset = offset + mdatAtomSizeInt;
                        // A negative int here is an unsigned offset of 2^31 or more, and a
                        // non-negative sum means it wrapped past 2^32; for example, -256 plus
                        // 3,000 gives 2,744, which is rejected.
                        if (offset < 0 && newOffset >= 0) {
                            throw new UnsupportedFileException(AppUtils.decode(""));
                        }
                        endMoov.putInt(newOffset);
                    }
                } else {
                    AppUtils.decode("");
                    if (endMoov.remaining() < entryCount * 8) {
                        throw new MalformedFileException(AppUtils.decode(""));
                    }
                    for (int i = 0; i < entryCount; i++) {
                        long offset = endMoov.getLong(endMoov.position());
                        offset += mdatAtomSize;
                        endMoov.putLong(offset);
                    }
                }
            } else {
                // not a chunk offset atom, scan forward byte by byte
                endMoov.position(endMoov.position() + 1);
            }
        }

        srcChannel.position(moovAtomStart);

        // Output order is the MOOV_TYPE atom if one was read, then the patched trailing atom, then
        // the bytes from moovAtomStart up to endMoovStart.
        if (moov != null) {
            AppUtils.decode("wnyor a.fmitg. p.tti");
            moov.rewind();
            dstChannel.write(moov);
        }
        AppUtils.decode("wnoor a.mmitg. v.toi");
        // Rewind resets the position, which scanning left near the end, while keeping the limit,
        // so the whole atom is written.
        endMoov.rewind();
        dstChannel.write(endMoov);
        AppUtils.decode("");
        srcChannel.transferTo(moovAtomStart, endMoovStart - moovAtomStart, dstChannel);
        return true;
    }

    /**
     * Combines the first four bytes, most significant first; for example, bytes 00 00 01 02 give
     * 258.
     */
    public static int readBigEndianInt(byte[] buffer) {
        return ByteBuffer.wrap(buffer).order(ByteOrder.BIG_ENDIAN).getInt();
    }

    /**
     * Narrows a size for buffer allocation; a negative value or one above Integer.MAX_VALUE, such
     * as 3,000,000,000, raises UnsupportedFileException instead of wrapping.
     */
    public static int toSafeInt(long l) throws UnsupportedFileException {
        if (l > Integer.MAX_VALUE || l < 0) {
            throw new UnsupportedFileException(AppUtils.decode(""));
        }
        return (int)l;
    }

    public static class MalformedFileException extends QtFastStartException {
        public MalformedFileException(String detailMessage) {
            super(detailMessage);
        }
    }

    public static class UnsupportedFileException extends QtFastStartException {
        public UnsupportedFileException(String detailMessage) {
            super(detailMessage);
        }
    }

    /**
     * Common base of MalformedFileException, raised for truncated reads or tables overrunning the
     * buffer, and UnsupportedFileException, raised for out-of-range sizes, META_TYPE children or
     * overflowing offsets, so one clause catches both.
     */
    public static class QtFastStartException extends Exception {
        public QtFastStartException(String detailMessage) {
            super(detailMessage);
        }
    }

    /**
     * Returns true only when moveMoovToFront succeeds; a false result or any exception deletes the
     * output file, and exceptions also print a stack trace before false is returned.
     */
    public static boolean quickStartFile(String inVideoPath, String outVideoPath) {
        try {
            File inFile = new File(inVideoPath);
            File outFile = new File(outVideoPath);

            FileInputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
                inputStream = new FileInputStream(inFile);
                final FileChannel inChannel = inputStream.getChannel();
                outputStream = new FileOutputStream(outFile);

                final FileChannel outChannel = outputStream.getChannel();
                boolean result = false;
                try {
                    result = moveMoovToFront(inChannel, outChannel);
                } finally {
                    // Both streams are closed before the delete, so the output file is no longer
                    // held open.
                    closeQuietly(inputStream);
                    closeQuietly(outputStream);
                    if (!result) {
                        outFile.delete();
                    }
                }
                return result;
            } catch (final Throwable throwable) {
                closeQuietly(inputStream);
                closeQuietly(outputStream);
                outFile.delete();
                throw throwable;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
