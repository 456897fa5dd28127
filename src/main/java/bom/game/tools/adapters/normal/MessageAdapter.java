package bom.game.tools.adapters.normal;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import bom.game.tools.R;
import bom.game.tools.adapters.BaseAdapter;
import bom.game.tools.adapters.ViewHolder;
import bom.game.tools.databinding.ItemMessageBinding;

import com.bumptech.glide.StylesUtils;
import com.google.android.material.color.MaterialColors;

import java.util.List;

import models.ChatMessage;

public class MessageAdapter extends BaseAdapter {

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder<ItemMessageBinding> vh = (ViewHolder<ItemMessageBinding>) holder;
        vh.itemView.setTag(position);
        ChatMessage item = (ChatMessage) list.get(position);
        // Each branch sets both cards, the gravity and both colours, so a recycled holder never
        // keeps the look of its previous message.
        if (item.mine) {
            // INVISIBLE keeps the hidden card's space in the layout, which GONE would remove.
            vh.binding.otherCard.setVisibility(View.INVISIBLE);
            vh.binding.myCard.setVisibility(View.VISIBLE);
            // END puts own messages on the trailing side and START puts others on the leading
            // side. Both follow the layout direction.
            vh.binding.container.setGravity(Gravity.END);
            // Own messages use the surface colour pair and others use the primary-container pair,
            // each text colour matching its background.
            vh.binding.messageView.setBackgroundColor(MaterialColors.getColor(mContext, com.google.android.material.R.attr.colorSurface, null));
            vh.binding.messageView.setTextColor(MaterialColors.getColor(mContext, com.google.android.material.R.attr.colorOnSurface, null));
        } else {
            vh.binding.myCard.setVisibility(View.INVISIBLE);
            vh.binding.otherCard.setVisibility(View.VISIBLE);
            vh.binding.container.setGravity(Gravity.START);
            vh.binding.messageView.setBackgroundColor(MaterialColors.getColor(mContext, com.google.android.material.R.attr.colorPrimaryContainer, null));
            vh.binding.messageView.setTextColor(MaterialColors.getColor(mContext, com.google.android.material.R.attr.colorOnPrimaryContainer, null));
        }
        vh.binding.messageView.setText(item.text);
        // When showSender is false the view becomes GONE; its old text stays in place but is not
        // shown.
        if (item.showSender) {
            vh.binding.senderView.setText(item.sender);
            vh.binding.senderView.setVisibility(View.VISIBLE);
        } else {
            vh.binding.senderView.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is given, so the root's XML layout params are dropped and set explicitly
        // below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message, null, false);
        // Id of the child view being looked up; reported if it is missing
        int missingId = R.id.my_card;
        CardView myCard = (CardView) ViewBindings.findChildViewById(view, R.id.my_card);
        if (myCard != null) {
            missingId = R.id.other_card;
            CardView otherCard = (CardView) ViewBindings.findChildViewById(view, R.id.other_card);
            if (otherCard != null) {
                missingId = R.id.container;
                LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, R.id.container);
                if (container != null) {
                    missingId = R.id.message;
                    TextView messageView = (TextView) ViewBindings.findChildViewById(view, R.id.message);
                    if (messageView != null) {
                        missingId = R.id.sender;
                        TextView senderView = (TextView) ViewBindings.findChildViewById(view, R.id.sender);
                        if (senderView != null) {
                            LinearLayout root = (LinearLayout) view;
                            ItemMessageBinding binding = new ItemMessageBinding(root, myCard, otherCard, container,
                                    messageView, senderView);
                            root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            return new ViewHolder<>(binding);
                        }
                    }
                }
            }
        }
        // The exception names the first child not found, checked in the order my_card, other_card,
        // container, message, sender.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(StylesUtils.hiddenString(new byte[]{},
                new byte[]{}).concat(resourceName));
    }

    public MessageAdapter(Context context, List<?> list) {
        super(context, list);
    }
}
