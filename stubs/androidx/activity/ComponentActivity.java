// Stand-in: AndroidX Activity's ComponentActivity (AAR only): result launchers on startActivityForResult.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class ComponentActivity extends Activity implements LifecycleOwner {
    private final List<ActivityResultCallback<Object>> callbacks = new ArrayList<>();
    private final List<ActivityResultContract<?, ?>> contracts = new ArrayList<>();

    /** The request code of a launcher is its place in the order of registration. */
    @SuppressWarnings("unchecked")
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        // Unlike AndroidX, which throws IllegalStateException when registering after the lifecycle
        // is STARTED, this stub accepts a registration at any time.
        int requestCode = contracts.size();
        contracts.add(contract);
        callbacks.add((ActivityResultCallback<Object>) callback);
        return input -> startActivityForResult(contract.createIntent(this, input), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode >= 0 && requestCode < contracts.size()) {
            callbacks.get(requestCode).onActivityResult(contracts.get(requestCode).parseResult(resultCode, data));
        }
    }
}
