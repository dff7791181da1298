/*
 * Holds one drawable resource id for a pager page; it is 0 until an id is given.
 */
package jp.co.dravorio.NPK.custom;

public class CustomViewPagerItem {
    private int img_Id = 0;

    public CustomViewPagerItem(){
        img_Id = 0;
    }
    public CustomViewPagerItem(int img_Id){
        this.img_Id = img_Id;
    }

    public void setImg(int img_Id){
        this.img_Id = img_Id;
    }

    public int getImg(){
        return img_Id;
    }
}
