// Stand-in for emoji2's FontRequestEmojiCompatConfig font-provider helper for API 28+ (minified; emoji2 is not served here).
package androidx.emoji2.text;

public class d {
}
