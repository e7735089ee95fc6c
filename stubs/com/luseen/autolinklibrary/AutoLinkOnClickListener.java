// Stand-in for com.luseen.autolinklibrary.AutoLinkOnClickListener of the AutoLinkTextView library
// (served only from JitPack): called with the kind of link and the text that was tapped.
package com.luseen.autolinklibrary;

public interface AutoLinkOnClickListener {
    void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText);
}
