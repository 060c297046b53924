/*
 * Supplies ViewPager pages that each show one image resource from a list, loaded into an ImageView
 * by Picasso. Each page's inflated layout is also its key object, and the add, remove and match
 * methods rely on that.
 */
package app.sample.pager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import com.elvidor.fashion.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SampleImagePagerAdapter extends PagerAdapter {
   public final Context context;
   public final List<Integer> imageResIds;
   public final LayoutInflater inflater;

   public SampleImagePagerAdapter(Context context, List<Integer> imagesResIds) {
       super();
      this.context = context;
      this.imageResIds = imagesResIds;
      this.inflater = LayoutInflater.from(this.context);
   }

   @Override
   public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View)object);
   }

   @Override
   public Object instantiateItem(ViewGroup container, int position) {
      // Inflated without attaching, so the page can be added explicitly below and returned as its
      // key.
      View detailsLayout = inflater.inflate(R.layout.sample_image_item, container, false);
      ImageView imageView = (ImageView) detailsLayout.findViewById(R.id.sample_image_item);
      Picasso.with(this.context).load(this.imageResIds.get(position)).into(imageView, null);

      container.addView(detailsLayout);
      return detailsLayout;
   }

   @Override
   public boolean isViewFromObject(View view, Object obj) {
      // Because instantiateItem returns the page view itself, a view belongs to a key exactly when
      // the two are equal.
      return Intrinsics.areEqual(view, obj);
   }

   @Override
   public int getCount() {
      return this.imageResIds.size();
   }
}
