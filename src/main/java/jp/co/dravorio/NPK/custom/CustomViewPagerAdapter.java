/*
 * PagerAdapter that shows one ImageView per list item, each displaying that item's drawable scaled
 * to fit inside the page.
 */
package jp.co.dravorio.NPK.custom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class CustomViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<CustomViewPagerItem> mItems = null;

    public CustomViewPagerAdapter(Context cont, List<CustomViewPagerItem> items){
        mItems = items;
        context = cont;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the ImageView itself as the page key, so a page matches its key
        // only by identity.
        return arg0==arg1;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view created in instantiateItem, which is the object ViewPager passes back
        // here.
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CustomViewPagerItem item = mItems.get(position);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(item.getImg());
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        container.addView(imageView);
        return imageView;
    }
}
