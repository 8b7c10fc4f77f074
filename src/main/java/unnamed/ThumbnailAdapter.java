/*
 * Feeds a grid one ImageView per drawable resource id, reusing recycled cells and setting only the
 * image on each call.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * One square image cell per drawable id, in list order.
 */
public class ThumbnailAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Integer> drawableIds;

    public ThumbnailAdapter(Context context, ArrayList<Integer> drawableIds) {
        this.context = context;
        this.drawableIds = drawableIds;
    }

    @Override
    public int getCount() {
        return drawableIds.size();
    }

    @Override
    public Object getItem(int position) {
        return drawableIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView must be an ImageView this adapter built, or the cast fails.
        ImageView cell = (ImageView) convertView;
        if (cell == null) {
            // 72 dp in pixels: at density 2.0 that is 144, and the padding below is 144 / 12 = 12
            // pixels a side, truncated by integer division.
            int size = (int) (72 * context.getResources().getDisplayMetrics().density);
            cell = new ImageView(context);
            cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
            cell.setPadding(size / 12, size / 12, size / 12, size / 12);
            cell.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // Set every time because a recycled cell still shows the image of its previous position.
        cell.setImageResource(drawableIds.get(position));
        return cell;
    }
}
