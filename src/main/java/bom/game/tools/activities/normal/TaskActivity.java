/*
 * Shows the steps of one task and lets the user submit it. The task id and a package name come in
 * through the intent. The list starts with an empty TaskAdapter, and a request sent through
 * SignerHolder hands its response to an EntriesResponseHandler, which is given the list view, the
 * TASK_STEPS mode and the id. The submit button gets a TaskClickListener bound to the same id, so
 * both always act on one task.
 */
package bom.game.tools.activities.normal;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import bom.game.tools.activities.BaseAppCompatActivity;
import bom.game.tools.adapters.normal.TaskAdapter;
import bom.game.tools.databinding.ActivityTaskBinding;
import game.tools.utils.SignerHolder;

import com.bumptech.glide.StylesUtils;

import java.util.ArrayList;

import app.activity.handlers.EntriesResponseHandler;
import app.activity.handlers.TaskClickListener;
import app.dialog.ActivityHolder;

/** A task of the task hall: its steps, and the code that completes it. */
public class TaskActivity extends BaseAppCompatActivity {
    public static final int REQUEST_ID = 0;
    /**
     * Key for the int task id, which onCreate reads with 0 as the default.
     */
    public static final String EXTRA_ID = StylesUtils.hiddenString(new byte[]{}, new byte[]{});
    public static final String EXTRA_PACKAGE = StylesUtils.hiddenString(new byte[]{}, new byte[]{});
    public ActivityTaskBinding views;
    /**
     * Set from EXTRA_PACKAGE in onCreate, and null when that extra is missing; it is a public
     * field, so other classes can read it once onCreate has run.
     */
    public String targetPackage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        views = ActivityTaskBinding.inflate(getLayoutInflater());
        setContentView(views.getRoot());
        setImmersionStatusBar(views.toolbar);
        views.toolbar.setNavigationOnClickListener(new ActivityHolder(this, 0));
        // A missing id extra yields 0, and that 0 is still sent with the request and bound to the
        // submit button.
        int taskId = getIntent().getIntExtra(EXTRA_ID, 0);
        targetPackage = getIntent().getStringExtra(EXTRA_PACKAGE);
        views.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list, so no rows show until the request's response
        // arrives. The handler below is given this same recycler view to work on.
        views.recyclerView.setAdapter(new TaskAdapter(this, new ArrayList<>()));
        SignerHolder.INSTANCE.request(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new EntriesResponseHandler(this,
                views.recyclerView, null, null, EntriesResponseHandler.TASK_STEPS, taskId));
        views.submitButton.setOnClickListener(new TaskClickListener(this, taskId));
    }
}
