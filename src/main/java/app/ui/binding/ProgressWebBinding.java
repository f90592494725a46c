package app.ui.binding;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ProgressWebBinding {

	public final ConstraintLayout root;
	public final FrameLayout container;

	public final MaterialButton retryButton;
	public final LinearLayout loadingLayout;
	public final CircularProgressIndicator progressIndicator;

	public final ToolbarBinding toolbar;
	public final WebView webView;

	/**
	 * button becomes retryButton, ll becomes loadingLayout, cpi becomes progressIndicator and wv
	 * becomes webView. cardView and textView sit between them by position.
	 */
	public ProgressWebBinding(ConstraintLayout root, FrameLayout container,
			MaterialButton button, CardView cardView, TextView textView,
				LinearLayout ll, CircularProgressIndicator cpi,
					ToolbarBinding toolbarBinding, WebView wv) {

		this.root = root;
		this.container = container;
		retryButton = button;
		loadingLayout = ll;
		progressIndicator = cpi;
		toolbar = toolbarBinding;
		webView = wv;
	}
}
