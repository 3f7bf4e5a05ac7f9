/*
 * Holds display settings for a region picker: visible row count, colors as hex strings, button and
 * title texts and sizes, default selection, level and divider style. A nested Builder carries the
 * values and build() passes it to the constructor, which copies every field, so this class's own
 * field initializers are always overwritten. String getters turn null into "" and the Integer
 * default getters turn null into UNSET_VALUE. Builder exposes a setter only for the title text;
 * all other builder fields keep their initial values.
 */
package com.jaldavo.printmanrec.citypicker.config;

public class CityPickerConfig {
    /**
     * Returned by getProvinceDefault and getCityDefault when no index was set; compare by value,
     * because -1111 lies outside the boxed-Integer cache, so two separately boxed -1111 values
     * need not be the same object.
     */
    public static final Integer UNSET_VALUE = -1111;//字段未设置

    
    private int visibleItemCount = 5;//显示条目的个数

    private boolean showDivider  = false;//添加分割线，默认 false
    private boolean showLinkage  = false;//联动模式，默认 false
    private boolean showBold     = false;//字体是否加粗，默认 false
    //top bar 颜色、按钮文字颜色、文字、字号
    private String topBarColor       = "#000000";//顶部栏背景色
    private String cancelText        = "取消";
    private int    cancelTextSize    = 16;
    private String confirmTextColor  = "#0000FF";
    private String confirmText       = "确定";
    private int    confirmTextSize   = 16;

    //title
    private String titleText      = "选择地区";
    private String backgroundColor   = "#E9E9E9";
    private String titleTextColor = "#585858";
    private int    titleTextSize  = 18;
    //初始选中项
    private String defaultProvince = "浙江";
    private String defaultCity     = "杭州";
    private String defaultDistrict = "滨江区";
    private boolean showBackground = true;
    private boolean cancelable = false;
    //线条颜色
    private String  lineColor = "#C7C7C7";//线条颜色
    private int     dividerWidth = 3;
    private boolean cyclic = true;
    //选中项级别
    public  Level   level = Level.PRO_CITY_DIS;   //设置级别
    /**
     * Null means unset; getProvinceDefault then returns UNSET_VALUE.
     */
    private Integer provinceDefault;//默认选中的省份 指代替province默认值
    private Integer cityDefault;//默认选中的城市  指代替city默认值

    /**
     * Depth of the selection: province only, province and city, or down to district.
     */
    public enum Level {//选中项级别
        PRO,//省
        PRO_CITY,//省 city
        PRO_CITY_DIS//省 city district
    }

    /**
     * Creates the config from the builder's values.
     *
     * @param builder
     */
    public CityPickerConfig(Builder builder) {
        // Values are taken as they are, with no range or null check; nulls are absorbed later by
        // the getters.
        backgroundColor = builder.backgroundColor;
        titleText = builder.titleText;
        titleTextColor = builder.titleTextColor;
        titleTextSize = builder.titleTextSize;

        topBarColor = builder.topBarColor;
        cancelText = builder.cancelText;
        cancelTextSize = builder.cancelTextSize;
        confirmTextColor = builder.confirmTextColor;
        confirmText = builder.confirmText;
        confirmTextSize = builder.confirmTextSize;

        visibleItemCount = builder.visibleItemCount;
        showDivider = builder.showDivider;
        showBold = builder.showBold;
        showLinkage = builder.showLinkage;

        defaultDistrict = builder.defaultDistrict;
        defaultCity = builder.defaultCity;
        defaultProvince = builder.defaultProvince;

        level = builder.level;
        cyclic = builder.cyclic;
        provinceDefault = builder.provinceDefault;
        cityDefault = builder.cityDefault;
        showBackground = builder.showBackground;
        lineColor = builder.lineColor;
        dividerWidth = builder.dividerWidth;
        cancelable = builder.cancelable;
    }
    public Level getLevel() {
        return level;
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public String getLineColor() {
        // A null color comes back as "", so callers parsing it must handle an empty string.
        return lineColor==null?"":lineColor;
    }

    public int getDividerWidth() {
        return dividerWidth;
    }

    public boolean isShowBackground() {
        return showBackground;
    }

    public int getVisibleItemCount() {
        return visibleItemCount;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public boolean isShowLinkage() {
        return showLinkage;
    }

    public boolean isShowBold() {
        return showBold;
    }

    public String getTopBarColor() {
        return topBarColor==null?"":topBarColor;
    }

    public String getCancelText() {
        return cancelText==null?"":cancelText;
    }

    public int getCancelTextSize() {
        return cancelTextSize;
    }

    public String getConfirmTextColor() {
        return confirmTextColor==null?"":confirmTextColor;
    }

    public String getConfirmText() {
        return confirmText==null?"":confirmText;
    }

    public int getConfirmTextSize() {
        return confirmTextSize;
    }

    public String getTitleText() {
        return titleText==null?"":titleText;
    }

    public String getBackgroundColor() {
        return backgroundColor==null?"":backgroundColor;
    }

    public String getTitleTextColor() {
        return titleTextColor==null?"":titleTextColor;
    }

    public int getTitleTextSize() {
        return titleTextSize;
    }

    public String getDefaultProvince() {
        return defaultProvince==null?"":defaultProvince;
    }

    public String getDefaultCity() {
        return defaultCity==null?"":defaultCity;
    }

    public String getDefaultDistrict() {
        return defaultDistrict==null?"":defaultDistrict;
    }

    public Integer getProvinceDefault() {
        // Example: never set gives -1111, set to 3 gives 3.
        return provinceDefault==null?UNSET_VALUE:provinceDefault;
    }

    public Integer getCityDefault() {
        return cityDefault==null?UNSET_VALUE:cityDefault;
    }

    /**
     * Setters return this so calls can chain; each build() makes a new config from the builder's
     * current values, so one builder can produce several configs.
     */
    public static class Builder {

        private int visibleItemCount = 5;//显示条目的个数

        private boolean showDivider  = false;//添加分割线，默认 false
        private boolean showLinkage  = false;//联动模式，默认 false
        private boolean showBold     = false;//字体是否加粗，默认 false
        //top bar 颜色、按钮文字颜色、文字、字号
        private String topBarColor       = "#000000";//顶部栏背景色
        private String cancelText        = "取消";
        private int    cancelTextSize    = 16;
        private String confirmTextColor  = "#0000FF";
        private String confirmText       = "确定";
        private int    confirmTextSize   = 16;

        //title
        private String titleText      = "选择地区";
        private String backgroundColor   = "#E9E9E9";
        private String titleTextColor = "#585858";
        private int    titleTextSize  = 18;
        //初始选中项
        private String defaultProvince = "河南";
        private String defaultCity     = "信阳";
        private String defaultDistrict = "淮滨县";
        private Level   level       = Level.PRO_CITY_DIS;
        private boolean cyclic      = true;
        private boolean showBackground = true;
        private Integer provinceDefault;//默认选中的省份 指代替province默认值
        private Integer cityDefault;//默认选中的城市  指代替city默认值
        //线条颜色
        private String  lineColor = "#C7C7C7";//线条颜色
        private boolean cancelable = false;
        private int     dividerWidth = 3;


        /**
         * A null title is accepted; getTitleText later returns "" for it.
         */
        public Builder setTitleText(String title) {
            this.titleText = title;
            return this;
        }



        public CityPickerConfig build() {
            return new CityPickerConfig(this);
        }
    }

}
