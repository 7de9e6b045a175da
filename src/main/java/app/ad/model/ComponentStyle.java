/*
 * A mutable value for one selectable style item, whose type decides which fields count for
 * equality. equals compares resource fields for image types 0 and 1, split further by source. It
 * compares color for types 2 and 4 and the font index for type 3. set fills the image fields with
 * type 0; setWithCount does the same with type 1 and also stores a resource id.
 */
package app.ad.model;

import lib.common.app.util.StringUtil;

public class ComponentStyle{
    
    public void set(int src, String name, String path, String url, String assetName) {
        type = 0;
        source = src;
        this.name = name;
        this.path = path;
        this.url = url;
        this.assetName = assetName;
    }
    
    public void setWithCount(int src, String name, String path, String url, String assetName, int res) {
        type = 1;
        source = src;
        this.name = name;
        this.path = path;
        this.url = url;
        this.assetName = assetName;
        this.resId = res;
    }
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ComponentStyle) {
            ComponentStyle s = (ComponentStyle) obj;
            if (type != s.type) {
                return false;
            }
            else {
                if (type == 0 || type == 1) {
                    // Sources 1, 4 and 5 compare name, path, url and assetName; source 2 compares
                    // only resId; source 3 compares url and assetName. Any other source or type
                    // falls through to false, so such an item is not equal even to itself.
                    if (source == 1 || source == 4 || source == 5) {
                        return StringUtil.isEqual(name, s.name)
                                && StringUtil.isEqual(path, s.path) && StringUtil.isEqual(url, s.url)&& StringUtil.isEqual(assetName, s.assetName);
                    }
                    else if (source == 2) {
                        return resId == s.resId;
                    }else if (source == 3) {
                        return StringUtil.isEqual(url, s.url) && StringUtil.isEqual(assetName, s.assetName);
                    }
                }
                else if (type == 2 || type == 4) {
                    return color == s.color;
                }
                else if (type == 3) {
                    return fontIndex == s.fontIndex;
                }
            }
        }
        return false;
    }
    public int source;
    public int type;
    public String name;
    public String path;
    /**
     * 本地assets资源的路径.
     */
    public String assetName;
    public String url;
    public int resId;
    public int color;
    public int fontIndex;
}
