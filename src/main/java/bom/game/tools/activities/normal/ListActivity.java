/*
 * List screen chosen by the MODE int extra, which defaults to 1 when missing. The task hall and
 * heroes modes each get their own adapter and an EntriesResponseHandler that also receives the
 * progress bar and empty view. Any other mode sends a request handled by ListResponseHandler, with
 * no adapter set here.
 */
package bom.game.tools.activities.normal;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;

import bom.game.tools.activities.BaseAppCompatActivity;
import bom.game.tools.adapters.normal.TaskHallAdapter;
import bom.game.tools.adapters.tools.PowerInquiryAdapter;
import bom.game.tools.databinding.ActivityListBinding;
import game.tools.utils.SignerHolder;

import com.bumptech.glide.StylesUtils;

import java.util.ArrayList;

import app.activity.handlers.EntriesResponseHandler;
import app.activity.handlers.ListResponseHandler;
import app.dialog.ActivityHolder;

/** A list screen, asked from the server: the notices (modes 1 and 2), the task hall (3) or the heroes (4). */
public class ListActivity extends BaseAppCompatActivity {
    public static final String MODE = StylesUtils.hiddenString(new byte[]{}, new byte[]{});
    public static final int TASK_HALL = 3;
    public static final int HEROES = 4;
    public ActivityListBinding views;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        views = ActivityListBinding.inflate(getLayoutInflater());
        setContentView(views.getRoot());
        setImmersionStatusBar(views.toolbar);
        views.toolbar.setNavigationOnClickListener(new ActivityHolder(this, 0));
        views.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The default of 1 reaches the default branch, and so do 2 and any unknown number.
        switch (getIntent().getIntExtra(MODE, 1)) {
            case TASK_HALL:
                // The adapter starts empty and is attached before the request, so the handler
                // finds it in place.
                views.recyclerView.setAdapter(new TaskHallAdapter(this, new ArrayList<>()));
                SignerHolder.INSTANCE.request(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new EntriesResponseHandler(this,
                        views.recyclerView, views.progressBar, views.emptyView, TASK_HALL, 0));
                break;
            case HEROES:
                views.recyclerView.setAdapter(new PowerInquiryAdapter(this, new ArrayList<>()));
                SignerHolder.INSTANCE.request(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new EntriesResponseHandler(this,
                        views.recyclerView, views.progressBar, views.emptyView, HEROES, 0));
                break;
            default:
                // This branch attaches no adapter and passes no progress or empty views.
                SignerHolder.INSTANCE.request(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), new ListResponseHandler(this));
                break;
        }
    }
}
