/*
 * Shows a full-screen, non-cancelable dialog that loads the profile's terms-of-service URL in a
 * WebView, and enables the accept button only once the page is scrolled to its end. The WebView
 * swallows key input and blocks all navigation. It hides the progress bar when a page finishes,
 * and it sends main-frame load errors to checkErrorCode2, which either opens a retry dialog or
 * clears the locked flag. That locked flag in UserDataRepository is set while an error or timeout
 * dialog is created, and cleared on page finish, on scroll and on error codes that are not shown.
 * The listener must be set before any of these events, because it is called without a null check.
 */
package app.login;

import app.util.DialogHelper;
import app.util.StringUtils;

import app.base.BaseDialogFragment;

import app.repository.UserDataRepository;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.dalmenex.pacd.R;

import java.util.Objects;

import intent.IntentFactory;

import app.ui.binding.WebViewBinding;

/**
 * LoginWebDialog .
 *
 */
@Instrumented
public class LoginWebDialog extends BaseDialogFragment {

    /**
     * Host callbacks: onRetry comes from the network-error dialog, onDismiss from the timeout
     * dialog, and onAccepted from the accept button.
     */
    public interface Listener {
        void onRetry();
        void onDismiss();
        void onAccepted();
    }

    private static final String logTag = "Y8.i";
    /**
     * Assigned in onCreateView. WebView setup and the timeout handler both read it, so they can
     * only run after the view exists.
     */
    private WebViewBinding binding;
    /**
     * Holds the most recent error or timeout dialog, so that a second one is not created while it
     * is still showing.
     */
    private Dialog dialog;
    private LoginWebDialog.Listener listener;

    public LoginWebDialog() {
    }

    private static String getLogTag() {
        return logTag;
    }

    /**
     * Splits load errors into two groups. Connection, lookup, timeout and similar codes open the
     * retry dialog, while the second group and any unlisted code only clear the locked flag. For
     * example, ERROR_HOST_LOOKUP leads to the dialog, and ERROR_REDIRECT_LOOP leaves the page as
     * it is.
     */
    private void checkErrorCode2(int errorCode) {
        LogInstrumentation.d(logTag, "checkErrorCode(" +
                "<code=" + errorCode + ">).");
        switch (errorCode) {
            case WebViewClient.ERROR_AUTHENTICATION:               // 認証エラー
            case WebViewClient.ERROR_BAD_URL:                      // 不正なURL
            case WebViewClient.ERROR_CONNECT:                      // 接続に失敗した
            case WebViewClient.ERROR_IO:                           // サーバへの読み書きに失敗した
            case WebViewClient.ERROR_FILE_NOT_FOUND:               // 上記にした以外の理由によるファイル未検出エラー
            case WebViewClient.ERROR_HOST_LOOKUP:                  // サーバまたはプロキシホストのIPアドレスを検出できない
            case WebViewClient.ERROR_TIMEOUT:                      // 接続がタイムアウトになった
            case WebViewClient.ERROR_TOO_MANY_REQUESTS:            // アプリによるページロードのリクエストが多すぎた
            case WebViewClient.ERROR_UNKNOWN:                      // その他のエラー
            case WebViewClient.ERROR_UNSAFE_RESOURCE:              // サーバが安全でないリソースを返した
            case WebViewClient.ERROR_UNSUPPORTED_SCHEME:           // 未サポートのURIスキーム
                showErrorDialog();
                break;
            case WebViewClient.ERROR_FAILED_SSL_HANDSHAKE:         // SSLハンドシェークに失敗した
            case WebViewClient.ERROR_FILE:                         // 一般的なファイルエラー
            case WebViewClient.ERROR_PROXY_AUTHENTICATION:         // プロキシでの認証に失敗した
            case WebViewClient.ERROR_REDIRECT_LOOP:                // リダイレクトが限度を超えた
            case WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME:      // サポートされていない認証方式
            default:
                UserDataRepository.getInstance().setLockedFlag(false);
        }
    }

    /**
     * Closes the error dialog, then asks the host to retry the load.
     */
    private void onErrorRetryClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        listener.onRetry();
    }

    /**
     * The timeout dialog's button closes it and reports onDismiss to the host, not onRetry.
     */
    private void onTimeoutRetryClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        listener.onDismiss();
    }

    /**
     * Synchronized together with showTimeoutDialog because both replace the shared dialog field. A
     * dialog is created only while the fragment is attached and no earlier one is showing, so
     * repeated errors during one load yield a single dialog.
     */
    private synchronized void showErrorDialog() {
        if (getActivity() != null && (dialog == null || !dialog.isShowing())) {
            UserDataRepository.getInstance().setLockedFlag(true);
            dialog = DialogHelper.createPositiveDialogCancelable(getActivity(),
                    R.string.dialog_title_info,
                    R.string.dialog_message_error_net,
                    R.string.common_text_retry,
                    (dialog, which) -> this.onErrorRetryClicked(dialog, which),
                    false);
        }
    }

    /**
     * Reached only through the 500 ms delayed post used when no terms URL exists. It hides the
     * spinner and then offers the timeout dialog.
     */
    private void onInitialLoadTimeout() {
        binding.progressBar.setVisibility(View.GONE);
        showTimeoutDialog();
    }

    /**
     * Every scroll event clears the locked flag. canScrollVertically(1) is false once the bottom
     * is reached, and nothing here disables the button again.
     */
    private void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        UserDataRepository.getInstance().setLockedFlag(false);
        // スクロールが末端まで行っていれば、同意ボタンを有効化する
        if (!binding.webView.canScrollVertically(1)) {
            binding.actionButton.setEnabled(true);
        }
    }

    /**
     * The login count is written before the listener runs, so the host already sees it. The dialog
     * dismisses itself afterwards.
     */
    private void onAcceptClicked(View v) {
        UserDataRepository.getInstance().setLoginCount(1);
        listener.onAccepted();
        dismiss();
    }

    /**
     * Opens the policy page in an external browser. requireActivity throws if the fragment is
     * detached.
     */
    private void openPrivacyPolicy(View v) {
        requireActivity().startActivity(
                IntentFactory.createBrowserIntent(
                        "http://vendor.example/privacy/index.html"));
    }

    /**
     * Attaches an empty argument bundle. The listener is not part of the arguments and must be
     * supplied through setListener.
     */
    public static LoginWebDialog newInstance() {
        LoginWebDialog dialog = new LoginWebDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    private void setupWebView() {
        final WebSettings settings = binding.webView.getSettings();
        // Together with overview mode, this fits the page width to the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            // Consuming every key event keeps all typing away from the page.
            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                // ユーザーの入力は不可にする
                return true;
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 遷移はすべて不可にする
                return true;
            }

            // The result of super is ignored, and returning true cancels every navigation, so
            // links inside the terms page do nothing.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // 遷移はすべて不可にする
                super.shouldOverrideUrlLoading(view, request);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // ロード完了
                // プログレスバーを非表示に
                binding.progressBar.setVisibility(View.GONE);
                // Clears any lock left by an earlier error dialog once a page finishes loading.
                UserDataRepository.getInstance().setLockedFlag(false);
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogInstrumentation.d(getLogTag(), "onReceivedError(<errorCode=" + errorCode + ">" +
                        "<description=" + description + ">" +
                        "<url=" + failingUrl + ">)."
                );
                checkErrorCode2(errorCode);
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                LogInstrumentation.d(getLogTag(), "onReceivedError(<request=" + request + ">" +
                        "<error=" + error + ">)."
                );
                // Failures of subresources such as images are ignored, so they never raise a
                // dialog.
                if (request.isForMainFrame()) {
                    checkErrorCode2(error.getErrorCode());
                }
            }
        });
        // The cast selects View.OnScrollChangeListener as the lambda's target type.
        binding.webView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> this.onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
        binding.actionButton.setOnClickListener(v-> this.onAcceptClicked(v));
        binding.titleText.setOnClickListener(v-> this.openPrivacyPolicy(v));
    }

    private synchronized void showTimeoutDialog() {
        if (getActivity() != null && (dialog == null || !dialog.isShowing())) {
            UserDataRepository.getInstance().setLockedFlag(true);
            dialog = DialogHelper.createPositiveDialogCancelable(getActivity(),
                    R.string.dialog_title_info,
                    R.string.dialog_message_timeout_net,
                    R.string.common_text_retry,
                    (dialog, which) -> this.onTimeoutRetryClicked(dialog, which),
                    false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the no-title style with the full-screen dialog theme.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WebViewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // Stretches the dialog window to the whole screen. requireNonNull throws if the dialog
            // has no window.
            Objects.requireNonNull(window).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside touches cannot close the dialog. It closes only through accept
        // or the error and timeout dialog buttons.
        setCancelable(false);

        String url = UserDataRepository.getInstance().getProfile().getTermsOfServiceUrl();
        // With a blank URL the WebView is never set up or loaded, and the timeout dialog appears
        // after 500 ms on the main thread.
        if(StringUtils.isBlankOrNull(url))  {

            new Handler().postDelayed(() -> this.onInitialLoadTimeout(), 500);
        }
        else {
            setupWebView();
            binding.webView.loadUrl(url);
        }

    }

    /**
     * Must be called before the dialog is shown, because every callback uses this field without
     * checking it.
     */
    public void setListener(LoginWebDialog.Listener listener) {
        this.listener = listener;
    }
}
