/*
 * Shows one purchase button per subscription plan in a RecyclerView, labelled with the plan's
 * price, currency code and period text. For each row, the position picks a plan from skuList. The
 * payment service turns that plan into an id, and the id looks up its price data in skuDetailsMap.
 * A tap sends the product id to the PurchaseInterface registered through setOnPurchaseInterface.
 * The last row takes focus once, the first time it is attached.
 */
package alnera.ru.ctv.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.BidiFormatter;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import alnera.ru.ctv.Billing.SkuHashData;
import alnera.ru.ctv.Others.Utils;
import alnera.ru.ctv.R;

import valvovia.common.FlatMapAdapter;

import tv.alnera.androidbillingmodule.service.EnumPaymentService;
import tv.alnera.androidbillingmodule.service.SkuDetailData;

public class PurchaseAdapter extends RecyclerView.Adapter<PurchaseAdapter.ViewHolder> {
   private LayoutInflater layoutInflater;
   private Map<String, SkuDetailData> skuDetailsMap;
   private PurchaseInterface purchaseInterface;
   private boolean tvMode;
   private List<SkuHashData.Sku> skuList;
   /**
    * Set on the first focus request and never cleared, so focus is only requested once for the
    * life of the adapter.
    */
   private boolean isFocusRequested = false;
   private EnumPaymentService service;
   private boolean isRtl;


   public PurchaseAdapter(Context context, Map<String, SkuDetailData> skuDetailsMap, boolean tvMode, List<SkuHashData.Sku> skuList, EnumPaymentService service, boolean isRtl){
      layoutInflater = LayoutInflater.from(context);
      this.skuDetailsMap = skuDetailsMap;
      // TV mode comes from the device check rather than the tvMode argument, and later selects the
      // button background in each ViewHolder.
      this.tvMode = Utils.isRunOnTV(context);
      this.skuList = skuList;
      this.service = service;
      this.isRtl = isRtl;
   }


   @Override
   public int getItemCount() {
      // The count follows the map, but binding indexes skuList by position, so skuList needs at
      // least as many entries as the map, in display order.
      return skuDetailsMap.size();
   }


   @SuppressLint("SetTextI18n")
   @Override
   public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
      SkuHashData.Sku sku = skuList.get(position);
      String skuId = new SkuHashData().getSkuId(service, sku);

      // The id must be a key in the map; a missing entry gives null and the following getPrice
      // call throws.
      SkuDetailData skuDetailData = skuDetailsMap.get(skuId);

      final String cost = skuDetailData.getPrice();
      final String currencyCode = skuDetailData.getPriceCurrencyCode();

      // Any plan other than these three gets an empty period text, so only price and currency are
      // shown.
      String skuPeriod = (sku == SkuHashData.Sku.sixMounts)
              ? holder.itemView.getContext().getString(R.string.sku_six_text)
              : (sku == SkuHashData.Sku.threeMounts)
              ? holder.itemView.getContext().getString(R.string.sku_three_text)
              : (sku == SkuHashData.Sku.oneMonth)
              ? holder.itemView.getContext().getString(R.string.sku_month_text)
              : "";

      final TextDirectionHeuristic textDirection;

      // The direction is fixed per adapter by the isRtl flag passed in.
      if (isRtl) {
         textDirection = TextDirectionHeuristics.RTL;
      } else {
         textDirection = TextDirectionHeuristics.LTR;
      }

      final String buttonText = (FlatMapAdapter.concat(cost, " ", currencyCode, skuPeriod));

      // unicodeWrap adds direction marks so the mixed digits and letters keep a stable order
      // inside right-to-left layouts.
      holder.purchaseButton.setText(BidiFormatter.getInstance().unicodeWrap(buttonText, textDirection));
      // The lambda captures this row's detail data, so a recycled holder gets a fresh listener on
      // each bind.
      holder.purchaseButton.setOnClickListener(view -> notifyPurchaseClicked(skuDetailData, view));
   }

   @SuppressLint("UseCompatLoadingForDrawables")
   @NonNull
   @Override
   public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = layoutInflater.inflate(R.layout.purchase_item, parent, false);
      return new ViewHolder(view, tvMode);
   }

   @Override
   public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
      super.onViewAttachedToWindow(holder);
      // Request focus on the last item the first time it is attached
      if (holder.getLayoutPosition() == skuDetailsMap.size() - 1 && !isFocusRequested){
         isFocusRequested = true;
         holder.itemView.requestFocus();
      }
   }



   public class ViewHolder extends RecyclerView.ViewHolder{
      private Button purchaseButton;


      public ViewHolder(View view, boolean tvMode) {
         super(view);
         purchaseButton = view.findViewById(R.id.purchaseButton);
         // TV builds get their own selector background, which presumably draws the focused state
         // for remote navigation.
         final Drawable buttonBg = tvMode
                 ? view.getContext().getDrawable(R.drawable.bg_selector_purchase_button_tv)
                 : view.getContext().getDrawable(R.drawable.bg_selector_purchase_button);
         purchaseButton.setBackground(buttonBg);
      }
   }

   private void notifyPurchaseClicked(SkuDetailData skuDetailData, View view){
      // With no listener set, a tap does nothing.
      if (this.purchaseInterface != null){
         this.purchaseInterface.clickOnPurchase(skuDetailData.getProductId());
      }
   }

   public void setOnPurchaseInterface(PurchaseInterface onPurchaseInterface){
      this.purchaseInterface = onPurchaseInterface;
   }

   public interface PurchaseInterface{
      void clickOnPurchase(String skuId);
   }

}
