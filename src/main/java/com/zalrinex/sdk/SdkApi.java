/*
 * Static bridge that the script side calls, as the sdkApi.* comments show, to report analytics and
 * to drive ads and store navigation. Analytics methods forward straight to TalkingData GA classes.
 * Ad and store methods go through AppActivity and Cocos2dxActivity statics and one context read
 * from AppActivity.getContext() when the class first loads, so that context must exist before any
 * call.
 */
package com.zalrinex.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;
import com.vungle.publisher.VunglePub;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Utils;
import org.cocos2dx.lib.Cocos2dxActivity;

public class SdkApi {
    /**
     * Read once at class initialisation and never refreshed; the banner and store methods cast it
     * to Activity, so it must be an Activity instance.
     */
    private static Context context=AppActivity.getContext();
    static final VunglePub vunglePub = VunglePub.getInstance();

    public static  void addTalkDataEvent(String name){
        TalkingDataGA.onEvent(name, null);
    }
    //sdkApi.onReward(itemAmount,reason)
    public static void onReward(double itemAmount, String reason) {
        TDGAVirtualCurrency.onReward(itemAmount, reason);
    }
    //sdkApi.setLevel(level)
    public static void setLevel(int level){
        // The account is keyed by the TalkingData device ID and is set again on every call before
        // the level is applied.
        TDGAAccount account = TDGAAccount.setAccount(TalkingDataGA.getDeviceId(context));
        account.setLevel(level);
    }
    //sdkApi.onPurchase(itemId,itemnumber)
    public static void onPurchase(String itemId, int itemnumber) {
        // Every purchase is reported at the same unit price of 1.0, whatever the item.
        double price=1.0;
        TDGAItem.onPurchase(itemId , itemnumber , price);
    }
    //sdkApi.onUse(itemId,itemnumber)
    public static void onUse(String itemId, int itemnumber) {
        TDGAItem.onUse(itemId , itemnumber);
    }
    //sdkApi.onBegin(missionId)
    public static void onBegin(String missionId){

        TDGAMission.onBegin(missionId);

    }
    //sdkApi.onCompleted(missionId)
    public static void onCompleted(String missionId){
        TDGAMission.onCompleted(missionId);
    }
    //   sdkApi.onFailed(missionId,cause)
    public static void onFailed(String missionId,String cause){
        TDGAMission.onFailed(missionId,cause);
    }
    // sdkApi.onChargeRequst
    // prametNumber orderid iapSID charge
    public static void onChargeRequst(String orderid,String iapSID, float charge)
    {
        // Only the order ID, package ID and amount vary; the currency, the virtual amount of 1.0
        // and the payment label are fixed.
        TDGAVirtualCurrency.onChargeRequest(orderid,iapSID,charge,"CNY",1.0,"GooglePay");
    }
    //sdkApi.onChargeSuccess
    public static void onChargeSuccess(String orderID)
    {
        TDGAVirtualCurrency.onChargeSuccess(orderID);
    }

    //广告相关
    //横幅
    public static void showBannerAd(){

        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // View changes must run on the UI thread, so the visibility toggle is posted there
                // rather than run on the caller's thread.
                Cocos2dxActivity.mAdView.setVisibility(View.VISIBLE);
            }
        });


    }

    public static void closeBannerAd(){

        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxActivity.mAdView.setVisibility(View.GONE);
            }
        });

    }

    public static void showInterstitialAd(){
        AppActivity.playGoogleInsertAd();//插屏
    }

    public static void playFeedsAd(String videoId){
        AppActivity.playGoogleVideoAd(videoId);
    }
    //广告回调,第二种
    public static void playFeedsAd(String videoId,String showVideoType){
        AppActivity.playGoogleVideoAd(videoId,showVideoType);
    }



    public static void openAppStore(){
        // The flag and a start time in whole seconds (milliseconds / 1000) are stored on
        // AppActivity before the store opens.
        AppActivity.isToGooglePlay = true;
        AppActivity.startTime = System.currentTimeMillis()/1000;
        Utils.toGooglePlay((Activity)context);
    }

    public static void Log(String str){
        // Each message goes both to Logcat under this tag and to standard output.
        Log.i("js cocos:",str);
        System.out.println("cocos--: "+str);
    }

}
