/*
 * Home screen that builds three game rows and seven tool rows from resources. Clicking a game row
 * goes through ItemClickCallback to openGame. The games list and GAMES are parallel: adapter
 * position i opens GAMES.get(i), so both must be kept in the same order.
 */
package bom.game.tools.activities.normal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.core.view.inputmethod.ItemClickCallback;
import androidx.recyclerview.widget.LinearLayoutManager;

import bom.game.tools.R;
import bom.game.tools.activities.BaseAppCompatActivity;
import bom.game.tools.activities.games.DeltaForceActivity;
import bom.game.tools.activities.games.GameForPeaceActivity;
import bom.game.tools.activities.games.PubgActivity;
import bom.game.tools.activities.tools.CompassActivity;
import bom.game.tools.adapters.normal.GameAdapter;
import bom.game.tools.adapters.normal.ToolsAdapter;
import bom.game.tools.databinding.ActivityFrameBinding;

import com.bumptech.glide.StylesUtils;

import java.util.ArrayList;
import java.util.List;

import model.GameItem;
import models.ToolItem;

/** Home: the three games and the tools. */
public class FrameActivity extends BaseAppCompatActivity {
    /**
     * This order must match the games.add calls in onCreate, or a row opens another game's screen.
     */
    private static final List<Class<? extends Activity>> GAMES =
            List.of(GameForPeaceActivity.class, PubgActivity.class, DeltaForceActivity.class);
    public ActivityFrameBinding binding;
    public final List<GameItem> games = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFrameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setImmersionStatusBar(binding.toolbar);
        // Rows are added in GAMES order, which gives positions 0, 1 and 2.
        games.add(game(R.drawable.game_peace, R.string.game_for_peace));
        games.add(game(R.drawable.game_pubg, R.string.pubg));
        games.add(game(R.drawable.game_delta, R.string.delta_force));
        GameAdapter gameAdapter = new GameAdapter(this, games);
        // The callback is set on the adapter before the adapter is attached to the list.
        gameAdapter.callback = new ItemClickCallback(0, this);
        binding.gameList.setLayoutManager(new LinearLayoutManager(this));
        binding.gameList.setAdapter(gameAdapter);

        List<ToolItem> tools = new ArrayList<>();
        tools.add(tool(R.drawable.tool_compass, R.string.tool_compass, R.string.tool_compass_description, CompassActivity.class, 0));
        // ListActivity rows carry their mode in item.mode: HEROES is 4, TASK_HALL is 3, and the
        // notices row uses 1, which ListActivity's switch handles in its default branch.
        tools.add(tool(R.drawable.tool_heroes, R.string.tool_heroes, R.string.tool_heroes_description, ListActivity.class, ListActivity.HEROES));
        tools.add(tool(R.drawable.tool_tasks, R.string.tool_tasks, R.string.tool_tasks_description, ListActivity.class, ListActivity.TASK_HALL));
        tools.add(tool(R.drawable.tool_notices, R.string.tool_notices, R.string.tool_notices_description, ListActivity.class, 1));
        tools.add(tool(R.drawable.tool_about, R.string.tool_about, R.string.tool_about_description, AboutActivity.class, 0));
        // The user row has no target activity.
        tools.add(tool(R.drawable.tool_user, R.string.tool_user, R.string.tool_user_description, null, 0));
        tools.add(tool(R.drawable.tool_service, R.string.tool_service, R.string.tool_service_description, OnlineCustomerServiceActivity.class, 0));
        binding.toolList.setLayoutManager(new LinearLayoutManager(this));
        binding.toolList.setAdapter(new ToolsAdapter(this, tools));
    }

    private GameItem game(int icon, int name) {
        GameItem item = new GameItem();
        item.icon = ContextCompat.getDrawable(this, icon);
        item.name = getString(name);
        // The suffix is empty, so the second extra in openGame carries the same text as the first.
        item.suffix = "";
        item.description = getString(R.string.game_description);
        return item;
    }

    private ToolItem tool(int icon, int title, int description, Class<? extends Activity> target, int mode) {
        ToolItem item = new ToolItem();
        item.iconRes = icon;
        item.title = getString(title);
        item.description = getString(description);
        item.target = target;
        item.mode = mode;
        return item;
    }

    /** Opens the game at that position of the games list, with its name as title and subtitle. */
    public void openGame(int position) {
        // position must be 0 to 2; any other value makes get throw IndexOutOfBoundsException.
        GameItem item = games.get(position);
        Intent intent = new Intent(this, GAMES.get(position));
        // Two extras are written under different keys: the plain name, and the name plus suffix.
        intent.putExtra(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), item.name);
        intent.putExtra(StylesUtils.hiddenString(new byte[]{}, new byte[]{}), item.name + item.suffix);
        startActivity(intent);
    }
}
