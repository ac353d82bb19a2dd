/*
 * Holds a web page layout's container, its WebView, an SVGA animation view and two further views,
 * all found once under the root. With no variables in the layout, the data-binding hooks do
 * nothing and report no pending work.
 */
package com.example.obs.player.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.obs.player.R;
import com.opensource.svgaplayer.SVGAImageView;

/** Binding of layout frg_webview, written by hand as the data-binding compiler would. */
public class FrgWebviewBinding extends ViewDataBinding {
    public final ViewGroup content;
    public final WebView webView;
    /**
     * SVGAImageView comes from the SVGA player library; a different widget under this id would
     * throw ClassCastException in the constructor.
     */
    public final SVGAImageView svga;
    public final View loadingTxt;
    public final View empty;

    public FrgWebviewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        content = root.findViewById(R.id.content);
        webView = root.findViewById(R.id.web_view);
        svga = root.findViewById(R.id.svga);
        loadingTxt = root.findViewById(R.id.loading_txt);
        empty = root.findViewById(R.id.empty);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
    }

    @Override protected void executeBindings() { }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override public boolean setVariable(int variableId, Object value) { return false; }
    @Override public void invalidateAll() { }
    @Override public boolean hasPendingBindings() { return false; }
}
