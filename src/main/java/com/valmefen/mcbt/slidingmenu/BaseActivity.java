package com.valmefen.mcbt.slidingmenu;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valmefen.global.mcbt.R;
import com.valmefen.mcbt.WebViewDetailActivity;
import com.valmefen.mcbt.common.CommonDialog;
import com.valmefen.mcbt.main.ParentViewPagerFragment;
import com.valmefen.mcbt.productlist.SearchResultActivity;
import com.valmefen.mcbt.scan.controller.CameraRetrofitController;
import com.valmefen.mcbt.scan.model.CameraDataSet;
import com.valmefen.mcbt.search.controller.SearchCountRetrofitController;
import com.valmefen.mcbt.search.model.SearchDataSet;
import com.valmefen.mcbt.slidingmenu.lib.SlidingMenu;
import com.valmefen.mcbt.slidingmenu.lib.app.SlidingFragmentActivity;
import com.valmefen.mcbt.util.Utils;
import com.valmefen.mcbt.zxing.integration.IntentIntegrator;
import com.valmefen.mcbt.zxing.integration.IntentResult;

import java.util.ArrayList;
import java.util.HashMap;

public class BaseActivity extends SlidingFragmentActivity implements View.OnClickListener, CameraRetrofitController.CameraRetrofitCallBackListener ,SearchCountRetrofitController.SearchCountRetrofitCallBackListener {

    /**
     * Shared-preference key names. SFN_MEM_NO is read from the SHARED_PREFERENCE_NAME file when
     * the search results are opened.
     */
    public static String SFN_AUTO_SAVE = "autoSave";
    public static String SFN_MEM_NO = "memNo";
    public static String SFN_ENCRYPT_MEM_NO = "encryptMemNo";
    public static String SFN_TUTORIAL_CLOSE = "tutorialClose";
    public static String SHARED_PREFERENCE_NAME = "mcbt";

    private int mTitleRes;
    public SlidingMenu sm;

    private CommonDialog mCommonDialog = null;


    /**
     * Set by the scan callback and used both as the gtin request value and in the no-result
     * message.
     */
    private String barcodeKey = null;
    /**
     * Filled from the camera result and sent as the search keyword. It is cleared only after the
     * results screen has been launched.
     */
    private String prdName = null;

    private CameraRetrofitController mCameraRetrofitController = null;
    private SearchCountRetrofitController mSearchCountRetrofitController = null;

    /**
     * The title resource is stored here and applied in onCreate.
     */
    public BaseActivity(int titleRes){
        mTitleRes = titleRes;
    }
    /**
     * Position -1 gives a ParentViewPagerFragment with no arguments, and 0 gives a OneFragment
     * with a fixed target URL. Any other position returns null, and fragmentReplace passes that on
     * to replace.
     */
    private Fragment getFragment(int position) {
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        switch (position) {
            case -1:
                    fragment = new ParentViewPagerFragment();
              break;
            case 0:
              fragment = new OneFragment();
                bundle.putString("targetUrl", "http://m.globalinterpark.com/main/best_selling");
              fragment.setArguments(bundle);
              break;


          }
       return fragment;
    }




    /**
     * The parameter is a ViewGroup, not a Menu, so this overloads the framework method rather than
     * overriding it. It always returns true.
     */
    public boolean onCreateOptionsMenu(final ViewGroup menu) {
        return true;
    }


    /**
     * barcodeKey must already hold the scanned code. A new controller is built on each call, and
     * its result comes back through onCompletedCameraRetrofitParsingDataProcess.
     */
    private void startCameraProcess(){
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("gtin", barcodeKey);
        param.put("api_key", getString(R.string.ihub_api_key));

        mCameraRetrofitController = new CameraRetrofitController(this,this);
        mCameraRetrofitController.loadList(this,param,true);


    }
    private void startSearchProcess(){
        HashMap<String, String> param = new HashMap<String, String>();
        // All whitespace is stripped, so "Green Tea 500" becomes "GreenTea500". The only caller
        // runs this after checking that prdName is not null.
        String queryString = prdName.replaceAll("\\s","");
        param.put("q", queryString);
        param.put("api_key", getResources().getString(R.string.ihub_api_key));

        mSearchCountRetrofitController = new SearchCountRetrofitController(this,this);
        mSearchCountRetrofitController.loadList(this,param,true);


    }


    /**
     * The scan result comes back through barcodeResultLauncher. The slide animation is applied
     * after the scan activity has been started.
     */
    protected void startBarcodeScan(boolean isAnimation) {
        IntentIntegrator.initiateScan(this,barcodeResultLauncher);
        if(isAnimation)overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }


    /**
     * Unlike fragmentReplaceUrl, this transaction is not added to the back stack. showContent
     * closes any open menu before the commit.
     */
    public void fragmentReplace(int reqNewFragmentIndex) {

        Fragment newFragment = getFragment(reqNewFragmentIndex);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_mainContainer, newFragment);
        getSlidingMenu().showContent();
        transaction.commit();

    }

    public void fragmentReplaceUrl(String url) {

        Bundle bundle = new Bundle();
        Fragment newFragment = new OneFragment();

        bundle.putString("targetUrl", url);
        newFragment.setArguments(bundle);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_mainContainer, newFragment);
        // Added to the back stack, so pressing back returns to the content shown before.
        transaction.addToBackStack(null);
        getSlidingMenu().showContent();
        transaction.commit();

    }

    @Override
    public void onCompletedCameraRetrofitParsingDataProcess(int tag, ArrayList<CameraDataSet> arrResult) {
        // A null list shows the same no-result alert as an empty list, with barcodeKey filled into
        // the message.
        if(arrResult!=null){
            int listSize = arrResult.size();
            // Each element overwrites prdName, so the last element's name is used. An empty list
            // leaves prdName null.
            prdName = null;
            for(int i = 0; i <listSize; i++){
                prdName = arrResult.get(i).getNpName();
            }
            if(prdName!=null) {
                startSearchProcess();
            }else {
                mCommonDialog.showSingleAlert(this,  String.format(getString(R.string.scan_barcode_noresult), barcodeKey),getString(R.string.scan_close), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                    }
                });
            }
        } else {
            mCommonDialog.showSingleAlert(this,  String.format(getString(R.string.scan_barcode_noresult), barcodeKey),getString(R.string.scan_close), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();

                }
            });

        }
    }


    @Override
    public void onCompletedSearchCountRetrofitParsingDataProcess(int tag, ArrayList<SearchDataSet> searchResultList) {


        // A null list does nothing at all: no dialog is shown and prdName is kept.
        if(searchResultList!=null) {

            int listSize = searchResultList.size();
            int totalCount = 0; 
            for (int i = 0; i < listSize; i++) {

                // Each element overwrites the total, so only the last one counts. For totals [3,
                // 0] the result is 0 and the alert appears; an empty list also gives 0.
                totalCount = searchResultList.get(i).getResultTotal();
       
            }
          if(totalCount >0){
                Intent resultIntent = new Intent(this, SearchResultActivity.class);
                resultIntent.putExtra("memNo",  Utils.getSharedPre(this, SFN_MEM_NO, SHARED_PREFERENCE_NAME));
                resultIntent.putExtra("keyword",prdName);
                startActivity(resultIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                // Cleared only on success. In the no-result branch prdName keeps its value until
                // the next camera result replaces it.
                prdName= null;
          } else { 
                mCommonDialog.showSingleAlert(this, String.format(getString(R.string.scan_barcode_noresult), barcodeKey),getString(R.string.scan_close), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                    }
                });

            }

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the title resource passed to the constructor.
        setTitle(mTitleRes);


        // set the Behind View
        setBehindContentView(R.layout.menu_frame);


        // customize the SlidingMenu
        sm = getSlidingMenu();
        sm.setShadowWidthRes(R.dimen.shadow_width);
        sm.setShadowDrawable(R.drawable.shadow);
        sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        sm.setFadeDegree(0.35f);
        sm.setMode(2);
        sm.setTouchModeAbove(2);
        sm.setShadowWidth(20);

        // Puts the left menu list in menu_frame, which was set as the behind view just above.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.menu_frame, new LeftMenuListFragment())
                .commit();

        // set the secondary Behind View
        sm.setSecondaryMenu(R.layout.menu_frame_two);
        sm.setSecondaryShadowDrawable(R.drawable.shadowright);
        // The right list fragment can only be placed after setSecondaryMenu has inflated
        // menu_frame_two.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.menu_frame_two, new RightListFragment())
                .commit();
        // Created last. Any callback that reaches showSingleAlert before this line would find
        // mCommonDialog still null.
        mCommonDialog = new CommonDialog(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item toggles the sliding menu; every other item goes to the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        toggle();
        return true;
    }






    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * built, before it starts, as registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> barcodeResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),

            new ActivityResultCallback<ActivityResult>() {

                @Override
                public void onActivityResult(ActivityResult result) {
                    // A result other than RESULT_OK, or one with no data, is ignored without any
                    // message.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if(data != null){
                            IntentResult scanResult = IntentIntegrator.parseActivityResult(result.getResultCode(), data);

                            String key = scanResult.getContents();
                            String barcodeKind = scanResult.getFormatName();

                            barcodeKey = key;

                            if(barcodeKey.startsWith("http://")){
                                Intent intent = new Intent(BaseActivity.this, WebViewDetailActivity.class);
                                intent.putExtra("linkUrl",barcodeKey);
                                startActivity(intent);
                            } else {
                                // Only EAN_13 codes start the product lookup. Any other format
                                // shows the scan_fail alert.
                                if("EAN_13".equals(barcodeKind)){
                                    startCameraProcess();
                                }else {
                                    mCommonDialog.showSingleAlert(BaseActivity.this, getString(R.string.scan_fail),getString(R.string.scan_close), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.dismiss();

                                        }
                                    });
                                }
                            }
                        }


                    }
                }
            });



    /**
     * Required by View.OnClickListener; clicks routed here have no effect.
     */
    @Override
    public void onClick(View v) {
    }
}
