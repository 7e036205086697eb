// Replacement of the zip archiver library (outside code that can't be had): unzips a file (also one encrypted with a password) with java.util.zip's Inflater.
package b4a.flm.archiverplus;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * UnZip marks the result code as running and extracts on a thread of its own, posting the outcome
 * to the main looper, where the code is stored and the zipresult event is raised. extract locates
 * the end record of the archive, walks the central directory and, for each file entry, reads its
 * stored bytes after the local header, decrypts them with the password from DecryptZipWithString
 * when the entry is flagged as encrypted, inflates them, checks their CRC and writes the file
 * under the destination. Folder entries only create directories.
 */
public class ArchiverPlusZip {
    /** Result codes: done, still running, failed, cancelled. */
    private static final int RESULT_OK = 0, RESULT_RUNNING = 1, RESULT_ERROR = 2, RESULT_CANCELLED = 3;
    private static final int[] CRC_TABLE = new int[256];

    static {
        for (int n = 0; n < 256; n++) {
            int c = n;
            for (int k = 0; k < 8; k++)
                c = (c & 1) != 0 ? 0xEDB88320 ^ (c >>> 1) : c >>> 1;
            CRC_TABLE[n] = c;
        }
    }

    private volatile int zipResultCode = RESULT_OK;
    private String password;

    /** The password of the entries of the next archives (none when empty). */
    public void DecryptZipWithString(Object password) {
        this.password = password == null ? null : String.valueOf(password);
    }

    /** RESULT_RUNNING while an UnZip works, then the result it ended with. */
    public int getZipResultCode() {
        return zipResultCode;
    }

    /**
     * Extracts the archive into destDir on a thread of its own, then raises <event>_zipresult(code, errorMessage)
     * on ba on the main looper.
     */
    public void UnZip(final BA ba, Object zipFile, final String destDir, String eventName) {
        final String path = String.valueOf(zipFile);
        final String event = eventName.toLowerCase() + "_zipresult";
        zipResultCode = RESULT_RUNNING;
        new Thread(new Runnable() {
            public void run() {
                String error = "";
                int code = RESULT_OK;
                try {
                    extract(new File(path), new File(destDir));
                } catch (Exception e) {
                    code = RESULT_ERROR;
                    error = String.valueOf(e.getMessage());
                }
                final int result = code;
                final String message = error;
                BA.post(new Runnable() {
                    public void run() {
                        zipResultCode = result;
                        ba.raiseEvent(ArchiverPlusZip.this, event, result, message);
                    }
                }, 0);
            }
        }, "UnZip").start();
    }

    /** Reads the central directory and writes every entry under dest. */
    private void extract(File zip, File dest) throws IOException, DataFormatException {
        try (RandomAccessFile f = new RandomAccessFile(zip, "r")) {
            long eocd = findEndOfCentralDirectory(f);
            f.seek(eocd + 10);
            int entries = u16(f);
            f.skipBytes(4);
            long offset = u32(f);
            for (int i = 0; i < entries; i++) {
                f.seek(offset);
                if (u32(f) != 0x02014b50L)
                    throw new IOException("bad central directory");
                f.skipBytes(4);
                int flags = u16(f);
                int method = u16(f);
                int time = u16(f);
                f.skipBytes(2);
                long crc = u32(f);
                long compressed = u32(f);
                long size = u32(f);
                int nameLen = u16(f), extraLen = u16(f), commentLen = u16(f);
                f.skipBytes(8);
                long local = u32(f);
                byte[] name = new byte[nameLen];
                f.readFully(name);
                offset += 46 + nameLen + extraLen + commentLen;
                String entryName = new String(name, (flags & 0x800) != 0 ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1);
                File out = new File(dest, entryName);
                if (entryName.endsWith("/")) {
                    out.mkdirs();
                    continue;
                }
                f.seek(local + 26);
                int localName = u16(f), localExtra = u16(f);
                f.seek(local + 30 + localName + localExtra);
                byte[] data = new byte[(int) compressed];
                f.readFully(data);
                if ((flags & 1) != 0)
                    data = decrypt(data, (flags & 8) != 0 ? (time >>> 8) & 0xff : (int) (crc >>> 24) & 0xff, entryName);
                byte[] content = inflate(data, method, (int) size, entryName);
                CRC32 check = new CRC32();
                check.update(content);
                if (check.getValue() != crc)
                    throw new IOException("CRC error in " + entryName);
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    os.write(content);
                }
            }
        }
    }

    private static long findEndOfCentralDirectory(RandomAccessFile f) throws IOException {
        long length = f.length();
        for (long pos = length - 22; pos >= Math.max(0, length - 22 - 65535); pos--) {
            f.seek(pos);
            if (u32(f) == 0x06054b50L)
                return pos;
        }
        throw new IOException("not a zip file");
    }

    private static byte[] inflate(byte[] data, int method, int size, String entryName) throws IOException, DataFormatException {
        if (method == 0)
            return data;
        if (method != 8)
            throw new IOException("unsupported compression method " + method + " in " + entryName);
        Inflater inflater = new Inflater(true);
        inflater.setInput(data);
        byte[] out = new byte[size];
        int n = 0;
        while (n < size && !inflater.finished()) {
            int r = inflater.inflate(out, n, size - n);
            if (r == 0 && (inflater.needsInput() || inflater.needsDictionary()))
                break;
            n += r;
        }
        inflater.end();
        if (n != size)
            throw new IOException("truncated entry " + entryName);
        return out;
    }

    /** Traditional zip encryption: the password sets three keys; the 12-byte header's last byte checks it. */
    private byte[] decrypt(byte[] data, int checkByte, String entryName) throws IOException {
        if (password == null || password.length() == 0)
            throw new IOException("no password for encrypted entry " + entryName);
        int[] keys = {0x12345678, 0x23456789, 0x34567890};
        for (byte b : password.getBytes(StandardCharsets.UTF_8))
            updateKeys(keys, b & 0xff);
        byte[] plain = new byte[data.length - 12];
        for (int i = 0; i < data.length; i++) {
            int temp = (keys[2] | 2) & 0xffff;
            int c = (data[i] ^ ((temp * (temp ^ 1)) >>> 8)) & 0xff;
            updateKeys(keys, c);
            if (i == 11 && c != checkByte)
                throw new IOException("wrong password for " + entryName);
            if (i >= 12)
                plain[i - 12] = (byte) c;
        }
        return plain;
    }

    private static void updateKeys(int[] keys, int c) {
        keys[0] = crc(keys[0], c);
        keys[1] = (keys[1] + (keys[0] & 0xff)) * 134775813 + 1;
        keys[2] = crc(keys[2], keys[1] >>> 24);
    }

    private static int crc(int crc, int b) {
        return CRC_TABLE[(crc ^ b) & 0xff] ^ (crc >>> 8);
    }

    private static int u16(RandomAccessFile f) throws IOException {
        int a = f.read(), b = f.read();
        return a | (b << 8);
    }

    private static long u32(RandomAccessFile f) throws IOException {
        return u16(f) | ((long) u16(f) << 16);
    }
}
