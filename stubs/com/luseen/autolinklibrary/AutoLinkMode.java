// Stand-in for com.luseen.autolinklibrary.AutoLinkMode of the AutoLinkTextView library (served only
// from JitPack, not by the project's registries): the kinds of text a chat message turns into links.
package com.luseen.autolinklibrary;

public enum AutoLinkMode {
    MODE_HASHTAG,
    MODE_MENTION,
    MODE_URL,
    MODE_PHONE,
    MODE_EMAIL,
    MODE_CUSTOM
}
