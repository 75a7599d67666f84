/*
 * Holds a fixed catalogue of image filters and turns them into com.faceunity Filter objects. Each
 * filter pairs an effect name with a drawable icon and a string resource. getFilters walks
 * values() and calls filter() on each constant, so the returned list follows the order the
 * constants are written here. Each filter() call builds a fresh Filter, so callers never receive a
 * shared instance from this enum.
 */
package app.beauty.filter;

import com.faceunity.entity.Filter;
import com.obdavex.feature.live.makeup.R;

import java.util.ArrayList;

/**
 * 滤镜列表
 */
public enum BeautyFilter {

    /**
     * For the twelve constants from here to the blank line, the constant name differs from the
     * effect name passed in, so code matching an effect must compare filterName() rather than
     * name().
     */
    mitiao("bailiang5", R.drawable.icon_filter_bailiang5, R.string.bailiang5),
    lianai("fennen5", R.drawable.icon_filter_fennen5, R.string.fennen5),
    landiao("gexing7", R.drawable.icon_filter_gexing7, R.string.gexing7),
    ziran("xiaoqingxin4", R.drawable.icon_filter_qingxin4, R.string.qingxin4),
    qianxia("nuansediao2", R.drawable.icon_filter_nuanse2, R.string.nuanse2),
    qingxin("fennen8", R.drawable.icon_filter_fennen8, R.string.fennen8),
    binglan("gexing1", R.drawable.icon_filter_gexing1, R.string.gexing1),
    qingliang("bailiang2", R.drawable.icon_filter_bailiang2, R.string.bailiang2),
    xuesheng("lengsediao3", R.drawable.icon_filter_lengse3, R.string.lengse3),
    qingchen("lengsediao4", R.drawable.icon_filter_lengse4, R.string.lengse4),
    musi("lengsediao8", R.drawable.icon_filter_lengse8, R.string.lengse8),
    qingchun("fennen7", R.drawable.icon_filter_fennen7, R.string.fennen7),

    bailiang1("bailiang1", R.drawable.icon_filter_bailiang1, R.string.bailiang1),
    bailiang3("bailiang3", R.drawable.icon_filter_bailiang3, R.string.bailiang3),
    bailiang4("bailiang4", R.drawable.icon_filter_bailiang4, R.string.bailiang4),
    bailiang6("bailiang6", R.drawable.icon_filter_bailiang6, R.string.bailiang6),
    bailiang7("bailiang7", R.drawable.icon_filter_bailiang7, R.string.bailiang7),
    fennen1("fennen1", R.drawable.icon_filter_fennen1, R.string.fennen1),
    fennen2("fennen2", R.drawable.icon_filter_fennen2, R.string.fennen2),
    fennen3("fennen3", R.drawable.icon_filter_fennen3, R.string.fennen3),
    fennen6("fennen6", R.drawable.icon_filter_fennen6, R.string.fennen6),
    lengse1("lengsediao1", R.drawable.icon_filter_lengse1, R.string.lengse1),
    lengse2("lengsediao2", R.drawable.icon_filter_lengse2, R.string.lengse2),
    lengse7("lengsediao7", R.drawable.icon_filter_lengse7, R.string.lengse7),
    lengse11("lengsediao11", R.drawable.icon_filter_lengse11, R.string.lengse11),
    nuanse1("nuansediao1", R.drawable.icon_filter_nuanse1, R.string.nuanse1),
    gexing2("gexing2", R.drawable.icon_filter_gexing2, R.string.gexing2),
    gexing3("gexing3", R.drawable.icon_filter_gexing3, R.string.gexing3),
    gexing4("gexing4", R.drawable.icon_filter_gexing4, R.string.gexing4),
    gexing5("gexing5", R.drawable.icon_filter_gexing5, R.string.gexing5),
    gexing10("gexing10", R.drawable.icon_filter_gexing10, R.string.gexing10),
    qingxin1("xiaoqingxin1", R.drawable.icon_filter_qingxin1, R.string.qingxin1),
    qingxin3("xiaoqingxin3", R.drawable.icon_filter_qingxin3, R.string.qingxin3),
    qingxin6("xiaoqingxin6", R.drawable.icon_filter_qingxin6, R.string.qingxin6),

    heibai1("heibai1", R.drawable.icon_filter_heibai1, R.string.heibai1),
    heibai2("heibai2", R.drawable.icon_filter_heibai2, R.string.heibai2),
    heibai3("heibai3", R.drawable.icon_filter_heibai3, R.string.heibai3),
    heibai4("heibai4", R.drawable.icon_filter_heibai4, R.string.heibai4);

    /**
     * Effect name handed to Filter; all three fields are assigned only by the constructor and read
     * back through the accessors.
     */
    private String filterName;
    private int resId;
    /**
     * Holds a string resource id from R.string, not text, and is passed to Filter as its third
     * argument.
     */
    private int description;

    BeautyFilter(String filterName, int resId, int description) {
        this.filterName = filterName;
        this.resId = resId;
        this.description = description;
    }

    /**
     * Builds a new ArrayList on every call with one Filter per constant, 38 in all, in declaration
     * order; adding, removing or moving a constant changes the list's size and positions.
     */
    public static ArrayList<Filter> getFilters() {
        ArrayList<Filter> list = new ArrayList<>();
        for (BeautyFilter beautyFilter : BeautyFilter.values()) {
            list.add(beautyFilter.filter());
        }
        return list;
    }

    public int description() {
        return description;
    }

    /**
     * Passes this constant's name, icon and description resource straight through, with a fixed 1
     * as the last argument.
     */
    public Filter filter() {
        return new Filter(filterName, resId, description, 1);
    }

    public String filterName() {
        return filterName;
    }

    public int resId() {
        return resId;
    }
}
