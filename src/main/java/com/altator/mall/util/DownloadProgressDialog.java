/*
 * Progress dialog for an UpdateManager download. It inflates the update layout, hands its progress
 * ring and text views to the manager's fields, and shows itself at once from the constructor.
 */
package com.altator.mall.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.altator.mall.R;
import com.altator.mall.widget.CircleProgress;

class DownloadProgressDialog extends Dialog {

    final UpdateManager manager;

    public DownloadProgressDialog(UpdateManager manager, Context context, int style) {
        super(context, style);
        this.manager = manager;
        initView(context);
    }

    private void initView(final Context context) {
        Window window = getWindow();
        window.setContentView(R.layout.update_version);
        window.setBackgroundDrawableResource(R.drawable.rounded_corner_white);
        // Neither outside touches nor the back key (through BackKeyListener) close it, so only
        // code can dismiss it.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(new BackKeyListener(this));

        manager.progressBar = (CircleProgress) window.findViewById(R.id.version_progress);
        manager.progressText = (TextView) window.findViewById(R.id.version_progress_num);

        show();
    }
}
