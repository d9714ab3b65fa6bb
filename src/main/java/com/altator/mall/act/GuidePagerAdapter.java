/*
 * Pager adapter for the guide screen with one page per entry in guideImages. Each page inflates
 * guide_item, shows the image resource at its position and is added to the container. The inflated
 * view itself is the page key, so isViewFromObject compares by identity and destroyItem removes
 * that same view.
 */
package com.altator.mall.act;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.altator.mall.R;

class GuidePagerAdapter extends PagerAdapter {

    final GuideAct guideAct;

    GuidePagerAdapter(GuideAct guideAct) {
        this.guideAct = guideAct;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return guideAct.guideImages.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(guideAct).inflate(R.layout.guide_item, container, false);
        ImageView image = (ImageView) view.findViewById(R.id.guide_item_image);
        image.setImageResource(guideAct.guideImages[position]);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
