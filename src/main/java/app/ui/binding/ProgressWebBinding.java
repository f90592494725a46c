/*
 * Inflates the web translator layout and keeps typed references to its root, a frame, the reload
 * button, a status layout, a circular progress indicator, the toolbar and a WebView. inflate finds
 * each view by id and hands the views to the constructor by position.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import mdtl.apps.eadictionary.R;

public final class ProgressWebBinding {

	public final ConstraintLayout root;
	public final FrameLayout container;

	public final MaterialButton retryButton;
	public final LinearLayout loadingLayout;
	public final CircularProgressIndicator progressIndicator;

	public final ToolbarBinding toolbar;
	public final WebView webView;

	/**
	 * Fields map by position: retryButton is the third argument, loadingLayout the sixth,
	 * progressIndicator the seventh, toolbar the eighth and webView the ninth.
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

    public static ProgressWebBinding inflate(LayoutInflater inflater) {
        // loadingLayout holds ll_translator_web_no_connection and retryButton holds
        // btn_translator_web_reload. A null parent leaves the root's layout_ attributes unapplied,
        // and an absent id makes findViewById return null.
        View root = inflater.inflate(R.layout.activity_translator_web, null, false);
        return new ProgressWebBinding((ConstraintLayout) root, root.findViewById(R.id.fl_ad_container),
                root.findViewById(R.id.btn_translator_web_reload), root.findViewById(R.id.cv_translator_web_notice),
                root.findViewById(R.id.tv_translator_web_notice), root.findViewById(R.id.ll_translator_web_no_connection),
                root.findViewById(R.id.cpi_translator_web), ToolbarBinding.bind(root.findViewById(R.id.toolbar)),
                root.findViewById(R.id.wv_translator_web));
    }
}
