/*
 * Restores a row after an address request: it shows the select button, hides the spinner and calls
 * the adapter's onSelect listener. AddressAdapter.stopLoading posts it to the UI thread, and the
 * listener must already be set.
 */
package central.express.cu.address.adapters;

import android.view.View;
import android.widget.ProgressBar;

import carbon.widget.FrameLayout;

class StopLoadingRunnable implements Runnable {
    final AddressAdapter adapter;
    final FrameLayout container;
    final ProgressBar progressBar;

    StopLoadingRunnable(AddressAdapter adapter, FrameLayout selectButton, ProgressBar progressLoading) {
        this.adapter = adapter;
        this.container = selectButton;
        this.progressBar = progressLoading;
    }

    @Override
    public void run() {
        this.container.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.GONE);
        this.adapter.onAddressAdapterListener.onSelect();
    }
}
