// Stand-in for Okio's Options (Okio is not served here): the byte strings a reader may select among.
package okio;

import java.util.AbstractList;

public final class Options extends AbstractList<ByteString> {
    final ByteString[] byteStrings;

    private Options(ByteString[] byteStrings) {
        this.byteStrings = byteStrings;
    }

    public static Options of(ByteString... byteStrings) {
        return new Options(byteStrings.clone());
    }

    @Override
    public ByteString get(int i) {
        return byteStrings[i];
    }

    @Override
    public int size() {
        return byteStrings.length;
    }
}
