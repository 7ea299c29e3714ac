// Stand-in for Okio's ByteString (Okio is not served here): an immutable run of bytes.
package okio;

import java.util.Arrays;

public final class ByteString {
    final byte[] data;

    ByteString(byte[] data) {
        this.data = data;
    }

    public int size() {
        return data.length;
    }

    public byte getByte(int pos) {
        return data[pos];
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteString && Arrays.equals(((ByteString) o).data, data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
