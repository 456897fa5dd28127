package bom.game.tools.activities.normal;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import bom.game.tools.activities.BaseAppCompatActivity;
import bom.game.tools.adapters.normal.TaskHallAdapter;
import bom.game.tools.adapters.tools.PowerInquiryAdapter;
import bom.game.tools.databinding.ActivityListBinding;
import game.tools.utils.SignerHolder;

import com.bumptech.glide.u6e6u6d6u6e0_2;

import java.util.ArrayList;

import app.activity.handlers.ListResponseHandler;
import app.dialog.ActivityHolder;

/** A list screen: the notices (modes 1 and 2, asked from the server), the task hall (3) or the heroes (4). */
public class ListActivity extends BaseAppCompatActivity {
    public static final String MODE = u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{});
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
        switch (getIntent().getIntExtra(MODE, 1)) {
            case TASK_HALL:
                views.progressBar.setVisibility(View.GONE);
                views.recyclerView.setAdapter(new TaskHallAdapter(this, new ArrayList<>()));
                break;
            case HEROES:
                views.progressBar.setVisibility(View.GONE);
                views.recyclerView.setAdapter(new PowerInquiryAdapter(this, new ArrayList<>()));
                break;
            default:
                SignerHolder.INSTANCE.request(u6e6u6d6u6e0_2.ۦۖۤ(new byte[]{}, new byte[]{}), new ListResponseHandler(this));
                break;
        }
    }
}
