// Stand-in for Okio's Buffer (Okio is not served here): a growable byte buffer read from the front.
package okio;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class Buffer {
    private byte[] bytes = new byte[0];

    public Buffer writeByte(int b) {
        bytes = Arrays.copyOf(bytes, bytes.length + 1);
        bytes[bytes.length - 1] = (byte) b;
        return this;
    }

    public Buffer writeUtf8(String s) {
        return writeUtf8(s, 0, s.length());
    }

    public Buffer writeUtf8(String s, int beginIndex, int endIndex) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(bytes, 0, bytes.length);
        byte[] added = s.substring(beginIndex, endIndex).getBytes(StandardCharsets.UTF_8);
        out.write(added, 0, added.length);
        bytes = out.toByteArray();
        return this;
    }

    public byte readByte() {
        byte b = bytes[0];
        bytes = Arrays.copyOfRange(bytes, 1, bytes.length);
        return b;
    }

    public ByteString readByteString() {
        ByteString result = new ByteString(bytes);
        bytes = new byte[0];
        return result;
    }

    public long size() {
        return bytes.length;
    }
}
