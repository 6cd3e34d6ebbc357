/*
 * Shows one order summary, read from the fragment arguments, as a scrolling page of sections: a
 * header with an image and base figures, owner details, collection areas, then compensation,
 * management, house choice, compensation mode and payment sections that open only once the base
 * info's step reaches 4, 5 or 26. populateViews does all the filling. It runs from onStart and
 * again from setOrderSummary, and the needsLoad flag limits it to one pass per view until
 * onDestroyView or a new summary resets the flag. Every view is fetched through findCachedView,
 * whose id-to-view map is emptied when the view hierarchy is destroyed, so views from an old
 * hierarchy are not handed out. Layout changes of the head card and clicks on the indicator go to
 * the parent fragment when it implements Listener, while orZero turns missing amounts into "0" and
 * applyUnderlineColor colors the underlined parts of the formatted lines.
 */
package app.ui.pages;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import java.util.HashMap;

import app.common.CommonUtils;
import app.common.IdentityFunction;
import app.image.GlideRequestBuilder;
import app.image.GlideRequests;
import n.a.a.a.a.search.BaseFragment;
import net.privilia.zhpg.df.R;
import net.privilia.zhpg.entity.typg.BaseInfo;
import net.privilia.zhpg.entity.typg.CollectionAreaInfo;
import net.privilia.zhpg.entity.typg.CompensationInfo;
import net.privilia.zhpg.entity.typg.HouseChoiceInfo;
import net.privilia.zhpg.entity.typg.OrderSummary;
import net.privilia.zhpg.entity.typg.PaymentInfo;
import net.privilia.zhpg.entity.typg.PersonInfo;
import net.privilia.zhpg.widget.SquareImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

/**
 * Extends BaseFragment by supplying getLayoutId and an override of loadData that only empties the
 * view cache; its own state is just the needsLoad flag and the viewCache map.
 */
public final class OrderSummaryFragment extends BaseFragment {

    /**
     * Callbacks for a parent fragment that implements this interface; each event looks the parent
     * up again, so a parent that does not implement it receives nothing and no error is raised.
     */
    public interface Listener {

        /**
         * Receives the bottom value passed with a layout change of the head card, which is its
         * bottom edge relative to its own parent.
         */
        void onHeaderBottomChanged(int headerBottom);

        /**
         * Called for each click on the indicator image.
         */
        void onIndicatorClick();

    }

    // the views are filled only once per created view
    public boolean needsLoad = true;

    /**
     * Maps a boxed Integer view id to the View found for it in the current hierarchy;
     * findCachedView creates it on first use, and loadData empties it, which onDestroyView
     * triggers through clearViewCache.
     */
    public HashMap viewCache;

    @Override
    public void onStart() {
        super.onStart();
        // Filling happens here rather than in onViewCreated: if a view exists and needsLoad is
        // still set, for instance for a newly created view, the summary from the arguments is
        // drawn; otherwise the call changes nothing.
        populateViews();
    }

    /**
     * Returns the view with the given id from the current hierarchy, looking it up once and
     * reusing it afterwards, and returns null while the fragment has no view. A null from
     * findViewById is stored as well, but a stored null reads the same as a miss, so the lookup is
     * simply repeated next time.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // The int id is autoboxed to Integer for both get and put, so lookups and stores use the
        // same key type.
        View view = (View) viewCache.get(id);
        if (view == null) {
            View findView = getView();
            // Without a hierarchy nothing is stored, so a later call, once the view exists, can
            // still find and cache the real view.
            if (findView == null) {
                return null;
            }
            view = findView.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Draws the whole summary in one pass. Every section sets its own visibility in each branch,
     * so running the method again on the same views after setOrderSummary gives the same result as
     * a first pass.
     */
    public final void populateViews() {
        View view = getView();
        // The flag is cleared before any filling, so further calls do nothing until onDestroyView
        // or setOrderSummary sets it again; when there is no view the flag stays set and the next
        // onStart does the work.
        if (needsLoad && view != null) {
            needsLoad = false;
            Context context = view.getContext();

            // header
            OrderSummary summary = (OrderSummary) getArgs().getParcelable("KEY_ORDER_SUMMARY");
            // With no summary in the arguments nothing is drawn, yet needsLoad is already false,
            // so only setOrderSummary or a new view leads to another attempt.
            if (summary != null) {
                // The base info feeds both the header and every step threshold checked further
                // down.
                BaseInfo baseInfo = summary.getBase();
                // The main Glide request loads the base info's url; the options below are applied
                // to this builder, and the final into call starts the load into the square image
                // view.
                GlideRequestBuilder requestBuilder =
                        ((GlideRequests) Glide.with(this)).load(baseInfo.getUrl());
                GlideRequests requests = (GlideRequests) Glide.with(this);
                Integer defaultImage = R.drawable.default_order_image;
                GlideRequestBuilder defaultImageBuilder = (GlideRequestBuilder) requests.asDrawable().load(defaultImage);
                CenterCrop transformation = new CenterCrop();
                // If the url load fails, Glide shows the default drawable instead; that fallback
                // request is center-cropped through its own bitmapTransform options.
                requestBuilder.error(defaultImageBuilder.apply(
                        (RequestOptions) RequestOptions.bitmapTransform(transformation)));
                // DiskCacheStrategy.ALL keeps both the fetched data and the transformed result on
                // disk, so reopening the page can skip the download.
                GlideRequestBuilder cachedRequestBuilder = requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
                CenterCrop transformation2 = new CenterCrop();
                // CenterCrop is applied to the main request separately from the error request, so
                // the loaded image and the fallback fill the square view the same way.
                cachedRequestBuilder.apply((RequestOptions) RequestOptions.bitmapTransform(transformation2))
                        .into((SquareImageView) findCachedView(R.id.image));

                TextView fieldCodeView = (TextView) findCachedView(R.id.field_code);
                // The field code goes through CommonUtils.updateText with IdentityFunction instead
                // of setText, unlike the two area figures below, which fall back to "0" through
                // orZero.
                CommonUtils.updateText(fieldCodeView, baseInfo.getFieldCode(), IdentityFunction.INSTANCE);
                TextView houseAreaView = (TextView) findCachedView(R.id.house_area_info);
                houseAreaView.setText(orZero(baseInfo.getHouseArea()));
                TextView landAreaInfoView = (TextView) findCachedView(R.id.land_area_info);
                landAreaInfoView.setText(orZero(baseInfo.getLandArea()));
                TextView todoStatusView = (TextView) findCachedView(R.id.todo_status_info);
                // The status text is resolved with the view's context, so it is looked up through
                // that context's resources.
                todoStatusView.setText(baseInfo.getTodoStatus(context));

                // owner
                PersonInfo ownerInfo = summary.getOwner();
                // Without owner info the whole owner block is hidden; with it, each field becomes
                // its label string followed by the value padded with one space on each side.
                if (ownerInfo != null) {
                    TextView nameView = (TextView) findCachedView(R.id.name);
                    String name = ownerInfo.getName();
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(getResources().getString(R.string.order_summary_owner_name));
                    // A null or empty name leaves only the label, with no underline. Otherwise the
                    // span starts right after the label: with a 5-character label and the name
                    // "Li", the text grows to 9 characters and the underline covers 5 to 9, both
                    // padding spaces included.
                    if (!(name == null || name.length() == 0)) {
                        int length2 = builder.length();
                        builder.append(' ').append(name).append(' ');
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the underline from spreading onto text
                        // later inserted at either edge. These owner lines never pass through
                        // applyUnderlineColor, so their underline keeps the normal text color.
                        builder.setSpan(new UnderlineSpan(), length2, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    nameView.setText(builder);
                    TextView idCardView = (TextView) findCachedView(R.id.id_card);
                    String idCardNo = ownerInfo.getIdCardNo();
                    SpannableStringBuilder builder2 = new SpannableStringBuilder();
                    builder2.append(getResources().getString(R.string.order_summary_owner_id_card));
                    // The ID card, phone, bank card, address and group lines below repeat the name
                    // pattern: label alone when the value is null or empty, otherwise the value
                    // padded with spaces and underlined.
                    if (!(idCardNo == null || idCardNo.length() == 0)) {
                        int length3 = builder2.length();
                        builder2.append(' ').append(idCardNo).append(' ');
                        builder2.setSpan(new UnderlineSpan(), length3, builder2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    idCardView.setText(builder2);
                    TextView phoneView = (TextView) findCachedView(R.id.phone);
                    String phone = ownerInfo.getPhone();
                    SpannableStringBuilder builder3 = new SpannableStringBuilder();
                    builder3.append(getResources().getString(R.string.order_summary_owner_phone));
                    if (!(phone == null || phone.length() == 0)) {
                        int length4 = builder3.length();
                        builder3.append(' ').append(phone).append(' ');
                        builder3.setSpan(new UnderlineSpan(), length4, builder3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    phoneView.setText(builder3);
                    TextView bankCardView = (TextView) findCachedView(R.id.bank_card);
                    String bankCard = ownerInfo.getBankCard();
                    SpannableStringBuilder builder4 = new SpannableStringBuilder();
                    builder4.append(getResources().getString(R.string.order_summary_owner_bank_card));
                    if (!(bankCard == null || bankCard.length() == 0)) {
                        int length5 = builder4.length();
                        builder4.append(' ').append(bankCard).append(' ');
                        builder4.setSpan(new UnderlineSpan(), length5, builder4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    bankCardView.setText(builder4);
                    TextView bankCardView2 = (TextView) findCachedView(R.id.bank_card);
                    String bankCard2 = ownerInfo.getBankCard();
                    SpannableStringBuilder builder5 = new SpannableStringBuilder();
                    builder5.append(getResources().getString(R.string.order_summary_owner_bank_card));
                    if (!(bankCard2 == null || bankCard2.length() == 0)) {
                        int length6 = builder5.length();
                        builder5.append(' ').append(bankCard2).append(' ');
                        builder5.setSpan(new UnderlineSpan(), length6, builder5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    bankCardView2.setText(builder5);
                    TextView addressView = (TextView) findCachedView(R.id.address_info);
                    String address = ownerInfo.getAddress();
                    SpannableStringBuilder builder6 = new SpannableStringBuilder();
                    builder6.append(getResources().getString(R.string.order_summary_owner_address));
                    if (!(address == null || address.length() == 0)) {
                        int length7 = builder6.length();
                        builder6.append(' ').append(address).append(' ');
                        builder6.setSpan(new UnderlineSpan(), length7, builder6.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    addressView.setText(builder6);
                    TextView groupView = (TextView) findCachedView(R.id.belonged_group);
                    String belongedGroup = ownerInfo.getBelongedGroup();
                    SpannableStringBuilder builder7 = new SpannableStringBuilder();
                    builder7.append(getResources().getString(R.string.order_summary_owner_belonged_group));
                    if (!(belongedGroup == null || belongedGroup.length() == 0)) {
                        int length8 = builder7.length();
                        builder7.append(' ').append(belongedGroup).append(' ');
                        builder7.setSpan(new UnderlineSpan(), length8, builder7.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    groupView.setText(builder7);
                    // Visibility is set explicitly because an earlier pass, with a summary that
                    // had no owner, may have hidden this block on the same views.
                    ConstraintLayout ownerLayout = (ConstraintLayout) findCachedView(R.id.owner_layout);
                    ownerLayout.setVisibility(View.VISIBLE);
                } else {
                    ConstraintLayout ownerLayout2 = (ConstraintLayout) findCachedView(R.id.owner_layout);
                    ownerLayout2.setVisibility(View.GONE);
                }

                // collection
                CollectionAreaInfo collectionAreaInfo = summary.getCollection();
                // Each collection figure goes into the same area format string; a missing value
                // shows as "0", so a null rest area is shown as that format filled with "0".
                if (collectionAreaInfo != null) {
                    TextView landAreaView = (TextView) findCachedView(R.id.collection_land_area_info);
                    landAreaView.setText(
                            getString(R.string.order_summary_collection_area_format, orZero(collectionAreaInfo.getLandArea())));
                    TextView certificatedAreaView = (TextView) findCachedView(R.id.collection_certificated_area_info);
                    certificatedAreaView.setText(getString(R.string.order_summary_collection_area_format,
                            orZero(collectionAreaInfo.getCertificatedArea())));
                    TextView restAreaView = (TextView) findCachedView(R.id.collection_rest_area_info);
                    restAreaView.setText(
                            getString(R.string.order_summary_collection_area_format, orZero(collectionAreaInfo.getRestArea())));
                    TextView frameAreaView = (TextView) findCachedView(R.id.frame_structure_area_info);
                    frameAreaView.setText(getString(R.string.order_summary_collection_area_format,
                            orZero(collectionAreaInfo.getFrameStructureArea())));
                    TextView compositeAreaView = (TextView) findCachedView(R.id.composite_structure_area_info);
                    compositeAreaView.setText(getString(R.string.order_summary_collection_area_format,
                            orZero(collectionAreaInfo.getCompositeStructureArea())));
                    TextView masonryAreaView = (TextView) findCachedView(R.id.masonry_wood_structure_area_info);
                    masonryAreaView.setText(getString(R.string.order_summary_collection_area_format,
                            orZero(collectionAreaInfo.getMasonryWoodStructureArea())));
                    // Shown explicitly for the same reason as the owner block: a previous summary
                    // may have left it hidden.
                    LinearLayout collectionLayout = (LinearLayout) findCachedView(R.id.collection_area_layout);
                    collectionLayout.setVisibility(View.VISIBLE);
                } else {
                    LinearLayout collectionLayout2 = (LinearLayout) findCachedView(R.id.collection_area_layout);
                    collectionLayout2.setVisibility(View.GONE);
                }

                // Color for highlighted values; applyUnderlineColor lays it over the underlined
                // parts of each formatted line in the sections below.
                final int highlightColor = context.getResources()
                        .getColor(R.color.color_order_summary_highlight_value);
                // Compensation has three states: with a step below 4 the section is shown with its
                // form hidden and the reviewing image visible; at step 4 or more with compensation
                // data the form shows and the image hides; at step 4 or more without data the
                // whole section is hidden. At step 3, for example, the reviewing image shows even
                // if compensation data is present.
                if (baseInfo.getStep() >= 4) {
                    CompensationInfo compensationInfo = summary.getCompensation();
                    if (compensationInfo != null) {
                        TextView landCompensationView = (TextView) findCachedView(R.id.compensation_land);
                        // Each line is an HTML string resource filled with the amount, then the
                        // underlined parts of the result take highlightColor; a null or empty
                        // amount is shown as "0".
                        landCompensationView.setText(applyUnderlineColor(
                                CommonUtils.getHtmlString(this, R.string.order_summary_compensation_land,
                                        orZero(compensationInfo.getLandTotalPrice())), highlightColor));
                        TextView houseCompensationView = (TextView) findCachedView(R.id.compensation_house);
                        houseCompensationView.setText(applyUnderlineColor(
                                CommonUtils.getHtmlString(this, R.string.order_summary_compensation_house,
                                        orZero(compensationInfo.getHouseTotalPrice())), highlightColor));
                        TextView decorationCompensationView = (TextView) findCachedView(R.id.compensation_decoration);
                        decorationCompensationView.setText(applyUnderlineColor(CommonUtils.getHtmlString(this,
                                R.string.order_summary_compensation_decoration,
                                orZero(compensationInfo.getDecorationTotalPrice())), highlightColor));
                        TextView addiitonCompensationView = (TextView) findCachedView(R.id.compensation_additions);
                        addiitonCompensationView.setText(applyUnderlineColor(CommonUtils.getHtmlString(this,
                                R.string.order_summary_compensation_additions,
                                orZero(compensationInfo.getAdditionsTotalPrice())), highlightColor));
                        TextView subsidiesCompensationView = (TextView) findCachedView(R.id.compensation_subsidies);
                        subsidiesCompensationView.setText(applyUnderlineColor(CommonUtils.getHtmlString(this,
                                R.string.order_summary_compensation_subsidies,
                                orZero(compensationInfo.getSubsidiesTotalPrice())), highlightColor));
                        // All three visibilities are set so that a section left in the reviewing
                        // state by an earlier summary switches fully to the form.
                        LinearLayout compensationLayout = (LinearLayout) findCachedView(R.id.compensation_layout);
                        compensationLayout.setVisibility(View.VISIBLE);
                        LinearLayout compensationForm = (LinearLayout) findCachedView(R.id.compensation_form);
                        compensationForm.setVisibility(View.VISIBLE);
                        SquareImageView compensationReviewing2 =
                                (SquareImageView) findCachedView(R.id.compensation_reviewing);
                        compensationReviewing2.setVisibility(View.GONE);
                    } else {
                        LinearLayout compensationLayout2 =
                                (LinearLayout) findCachedView(R.id.compensation_layout);
                        // Only the outer layout is hidden here; the form and reviewing image keep
                        // their earlier state, which cannot be seen inside a gone parent.
                        compensationLayout2.setVisibility(View.GONE);
                    }
                } else {
                    LinearLayout compensationLayout3 =
                            (LinearLayout) findCachedView(R.id.compensation_layout);
                    // Below step 4 the section stays visible but shows only the reviewing image in
                    // place of the figures.
                    compensationLayout3.setVisibility(View.VISIBLE);
                    LinearLayout compensationForm2 = (LinearLayout) findCachedView(R.id.compensation_form);
                    compensationForm2.setVisibility(View.GONE);
                    SquareImageView compensationReviewing3 =
                            (SquareImageView) findCachedView(R.id.compensation_reviewing);
                    compensationReviewing3.setVisibility(View.VISIBLE);
                }

                // Management has no outer layout and no null case: at step 4 or more the formatted
                // amount replaces the reviewing image, and a null management value reads as "0".
                if (baseInfo.getStep() >= 4) {
                    TextView managementView = (TextView) findCachedView(R.id.management);
                    managementView.setText(applyUnderlineColor(CommonUtils.getHtmlString(this,
                            R.string.order_summary_management_format,
                            orZero(summary.getManagement())), highlightColor));
                    TextView management = (TextView) findCachedView(R.id.management);
                    management.setVisibility(View.VISIBLE);
                    SquareImageView managementReviewing2 =
                            (SquareImageView) findCachedView(R.id.management_reviewing);
                    managementReviewing2.setVisibility(View.GONE);
                } else {
                    // Below step 4 the management text is hidden and the reviewing image takes its
                    // place.
                    TextView management2 = (TextView) findCachedView(R.id.management);
                    management2.setVisibility(View.GONE);
                    SquareImageView managementReviewing3 =
                            (SquareImageView) findCachedView(R.id.management_reviewing);
                    managementReviewing3.setVisibility(View.VISIBLE);
                }

                // House choice follows the same three states as compensation, with step 5 as the
                // threshold.
                if (baseInfo.getStep() >= 5) {
                    HouseChoiceInfo choiceInfo = summary.getChoice();
                    if (choiceInfo != null) {
                        // Local options are gathered for sizes 60, 80, 100 and 120, and each
                        // non-null value adds one formatted line carrying the size number and the
                        // value; only null is skipped, so an empty string still adds a line.
                        SpannableStringBuilder localBuilder = new SpannableStringBuilder();
                        String size60 = choiceInfo.getLocal60();
                        if (size60 != null) {
                            localBuilder.append(CommonUtils.getHtmlString(this,
                                    R.string.order_summary_house_choice_format, 60, size60));
                        }
                        String size80 = choiceInfo.getLocal80();
                        if (size80 != null) {
                            localBuilder.append(CommonUtils.getHtmlString(this,
                                    R.string.order_summary_house_choice_format, 80, size80));
                        }
                        String size100 = choiceInfo.getLocal100();
                        if (size100 != null) {
                            localBuilder.append(CommonUtils.getHtmlString(this,
                                    R.string.order_summary_house_choice_format, 100, size100));
                        }
                        String size120 = choiceInfo.getLocal120();
                        if (size120 != null) {
                            localBuilder.append(CommonUtils.getHtmlString(this,
                                    R.string.order_summary_house_choice_format, 120, size120));
                        }
                        // If no local size was set, the local line is hidden. With only 80 and 120
                        // set, for example, the text becomes the local prefix, then those two
                        // lines in size order, then the summary carrying the local total area or
                        // "0".
                        if (localBuilder.length() > 0) {
                            String localTotal = orZero(choiceInfo.getLocalTotalArea());
                            // SpannedString.valueOf copies the builder's text and spans into a new
                            // immutable string, so clearing the builder on the next line does not
                            // empty localChoices.
                            CharSequence localChoices = SpannedString.valueOf(localBuilder);
                            localBuilder.clear();
                            TextView localChoiceView = (TextView) findCachedView(R.id.house_choice_local);
                            // A fresh builder is assembled from the prefix, the copied choice
                            // lines and the total-area summary, and the whole text then gets the
                            // highlight color on its underlined parts.
                            localBuilder = new SpannableStringBuilder();
                            localBuilder.append(
                                    (CharSequence) getString(R.string.order_summary_house_choice_local_prefix))
                                    .append((CharSequence) localChoices)
                                    .append((CharSequence) CommonUtils.getHtmlString(this,
                                            R.string.order_summary_house_choice_local_summary, localTotal));
                            Spanned textHighLight = applyUnderlineColor(localBuilder, highlightColor);
                            // The colored result is fixed as an immutable SpannedString before it
                            // is handed to the view.
                            CharSequence localText = SpannedString.valueOf(textHighLight);
                            localChoiceView.setText(localText);
                            TextView localChoiceView2 =
                                    (TextView) findCachedView(R.id.house_choice_local);
                            localChoiceView2.setVisibility(View.VISIBLE);
                        } else {
                            TextView localChoiceView3 =
                                    (TextView) findCachedView(R.id.house_choice_local);
                            localChoiceView3.setVisibility(View.GONE);
                        }
                        // Clearing only empties the builder; the text already set on the view was
                        // copied earlier, first by applyUnderlineColor and then by
                        // SpannedString.valueOf.
                        localBuilder.clear();

                        // Nearby options work the same way over sizes 50, 60, 80, 100 and 120,
                        // with their own prefix, summary string and total area.
                        SpannableStringBuilder nearbyBuilder = new SpannableStringBuilder();
                        String size50 = choiceInfo.getNearby50();
                        if (size50 != null) {
                            nearbyBuilder.append(CommonUtils.getHtmlString(this,
                                    R.string.order_summary_house_choice_format, 50, size50));
                        }
                        String size602 = choiceInfo.getNearby60();
                        if (size602 != null) {
                            nearbyBuilder.append(CommonUtils.getHtmlString(this,
                                    R.string.order_summary_house_choice_format, 60, size602));
                        }
                        String size802 = choiceInfo.getNearby80();
                        if (size802 != null) {
                            nearbyBuilder.append(CommonUtils.getHtmlString(this,
                                    R.string.order_summary_house_choice_format, 80, size802));
                        }
                        String size100_2 = choiceInfo.getNearby100();
                        if (size100_2 != null) {
                            nearbyBuilder.append(CommonUtils.getHtmlString(this,
                                    R.string.order_summary_house_choice_format, 100, size100_2));
                        }
                        String size1202 = choiceInfo.getNearby120();
                        if (size1202 != null) {
                            nearbyBuilder.append(CommonUtils.getHtmlString(this,
                                    R.string.order_summary_house_choice_format, 120, size1202));
                        }
                        // As with the local line, the nearby line is shown only when at least one
                        // nearby size was non-null.
                        if (nearbyBuilder.length() > 0) {
                            String nearbyTotal = orZero(choiceInfo.getNearbyTotalArea());
                            CharSequence nearbyChoices = SpannedString.valueOf(nearbyBuilder);
                            nearbyBuilder.clear();
                            TextView nearbyChoiceView = (TextView) findCachedView(R.id.house_choice_nearby);
                            nearbyBuilder = new SpannableStringBuilder();
                            nearbyBuilder.append(
                                    (CharSequence) getString(R.string.order_summary_house_choice_nearby_prefix))
                                    .append((CharSequence) nearbyChoices)
                                    .append((CharSequence) CommonUtils.getHtmlString(this,
                                            R.string.order_summary_house_choice_nearby_summary, nearbyTotal));
                            Spanned textHighLight2 = applyUnderlineColor(nearbyBuilder, highlightColor);
                            CharSequence nearbyText = SpannedString.valueOf(textHighLight2);
                            nearbyChoiceView.setText(nearbyText);
                            TextView nearbyChoiceView2 =
                                    (TextView) findCachedView(R.id.house_choice_nearby);
                            nearbyChoiceView2.setVisibility(View.VISIBLE);
                        } else {
                            TextView nearbyChoiceView3 =
                                    (TextView) findCachedView(R.id.house_choice_nearby);
                            nearbyChoiceView3.setVisibility(View.GONE);
                        }

                        // The house, storefront and total price lines are always set while choice
                        // data exists; a missing price shows as "0".
                        TextView houseSummary =
                                (TextView) findCachedView(R.id.house_choice_house_summary);
                        houseSummary.setText(applyUnderlineColor(CommonUtils.getHtmlString(this,
                                R.string.order_summary_house_choice_house_summary_format,
                                orZero(choiceInfo.getHouseTotalPrice())), highlightColor));
                        TextView storeSummary =
                                (TextView) findCachedView(R.id.house_choice_storefront_summary);
                        storeSummary.setText(applyUnderlineColor(CommonUtils.getHtmlString(this,
                                R.string.order_summary_house_choice_storefront_summary_format,
                                orZero(choiceInfo.getStorefrontTotalPrice())), highlightColor));
                        TextView totalSummary = (TextView) findCachedView(R.id.house_choice_total_summary);
                        totalSummary.setText(applyUnderlineColor(CommonUtils.getHtmlString(this,
                                R.string.order_summary_house_choice_total_summary_format,
                                orZero(choiceInfo.getTotalPrice())), highlightColor));

                        // As for compensation, all three visibilities are set so that the form
                        // fully replaces a reviewing state left by an earlier summary.
                        LinearLayout choiceLayout = (LinearLayout) findCachedView(R.id.house_choice_layout);
                        choiceLayout.setVisibility(View.VISIBLE);
                        LinearLayout choiceForm = (LinearLayout) findCachedView(R.id.house_choice_form);
                        choiceForm.setVisibility(View.VISIBLE);
                        SquareImageView choiceReviewing2 =
                                (SquareImageView) findCachedView(R.id.house_choice_reviewing);
                        choiceReviewing2.setVisibility(View.GONE);
                    } else {
                        LinearLayout choiceLayout2 =
                                (LinearLayout) findCachedView(R.id.house_choice_layout);
                        choiceLayout2.setVisibility(View.GONE);
                    }
                } else {
                    // Below step 5 the section stays visible with only its reviewing image.
                    LinearLayout choiceLayout3 = (LinearLayout) findCachedView(R.id.house_choice_layout);
                    choiceLayout3.setVisibility(View.VISIBLE);
                    LinearLayout choiceForm2 = (LinearLayout) findCachedView(R.id.house_choice_form);
                    choiceForm2.setVisibility(View.GONE);
                    SquareImageView choiceReviewing3 =
                            (SquareImageView) findCachedView(R.id.house_choice_reviewing);
                    choiceReviewing3.setVisibility(View.VISIBLE);
                }

                // Compensation mode also opens at step 5, but its text is the mode string itself,
                // without orZero, so a null mode hides the layout instead of showing "0".
                if (baseInfo.getStep() >= 5) {
                    String choiceMode = summary.getCompensationMode();
                    if (choiceMode != null) {
                        TextView modeView = (TextView) findCachedView(R.id.compensation_mode);
                        modeView.setText(applyUnderlineColor(CommonUtils.getHtmlString(this,
                                R.string.order_summary_compensation_mode_format, choiceMode), highlightColor));
                        LinearLayout modeLayout =
                                (LinearLayout) findCachedView(R.id.compensation_mode_layout);
                        modeLayout.setVisibility(View.VISIBLE);
                        TextView modeView2 = (TextView) findCachedView(R.id.compensation_mode);
                        modeView2.setVisibility(View.VISIBLE);
                        SquareImageView modeReviewing2 =
                                (SquareImageView) findCachedView(R.id.compensation_mode_reviewing);
                        modeReviewing2.setVisibility(View.GONE);
                    } else {
                        LinearLayout modeLayout2 =
                                (LinearLayout) findCachedView(R.id.compensation_mode_layout);
                        modeLayout2.setVisibility(View.GONE);
                    }
                } else {
                    LinearLayout modeLayout3 =
                            (LinearLayout) findCachedView(R.id.compensation_mode_layout);
                    // Below step 5 the mode layout stays visible, with the reviewing image in
                    // place of the text.
                    modeLayout3.setVisibility(View.VISIBLE);
                    TextView modeView3 = (TextView) findCachedView(R.id.compensation_mode);
                    modeView3.setVisibility(View.GONE);
                    SquareImageView modeReviewing3 =
                            (SquareImageView) findCachedView(R.id.compensation_mode_reviewing);
                    modeReviewing3.setVisibility(View.VISIBLE);
                }

                // Payment opens only at step 26. Below that, at step 5 for example, this section
                // still shows its reviewing image while the earlier sections already show their
                // figures.
                if (baseInfo.getStep() >= 26) {
                    PaymentInfo paymentInfo = summary.getPayment();
                    if (paymentInfo != null) {
                        // Assessment, resettlement, management and total are each formatted and
                        // highlighted like the compensation lines, with orZero covering missing
                        // amounts.
                        TextView assessmentView = (TextView) findCachedView(R.id.payment_assessment);
                        assessmentView.setText(applyUnderlineColor(CommonUtils.getHtmlString(this,
                                R.string.order_summary_payment_assessment,
                                orZero(paymentInfo.getAssessment())), highlightColor));
                        TextView resettlementView =
                                (TextView) findCachedView(R.id.payment_resettlement);
                        resettlementView.setText(applyUnderlineColor(CommonUtils.getHtmlString(this,
                                R.string.order_summary_payment_resettlement,
                                orZero(paymentInfo.getResettlement())), highlightColor));
                        TextView paymentManagementView =
                                (TextView) findCachedView(R.id.payment_management);
                        paymentManagementView.setText(applyUnderlineColor(CommonUtils.getHtmlString(this,
                                R.string.order_summary_payment_management,
                                orZero(paymentInfo.getManagement())), highlightColor));
                        TextView totalView = (TextView) findCachedView(R.id.payment_total);
                        totalView.setText(applyUnderlineColor(CommonUtils.getHtmlString(this,
                                R.string.order_summary_payment_total,
                                orZero(paymentInfo.getTotal())), highlightColor));
                        LinearLayout paymentLayout =
                                (LinearLayout) findCachedView(R.id.payment_layout);
                        paymentLayout.setVisibility(View.VISIBLE);
                        LinearLayout paymentForm =
                                (LinearLayout) findCachedView(R.id.payment_form);
                        paymentForm.setVisibility(View.VISIBLE);
                        SquareImageView paymentReviewing2 =
                                (SquareImageView) findCachedView(R.id.payment_reviewing);
                        paymentReviewing2.setVisibility(View.GONE);
                    } else {
                        LinearLayout paymentLayout2 =
                                (LinearLayout) findCachedView(R.id.payment_layout);
                        // Payment data missing at step 26 or above hides the whole payment
                        // section.
                        paymentLayout2.setVisibility(View.GONE);
                    }
                } else {
                    LinearLayout paymentLayout3 =
                            (LinearLayout) findCachedView(R.id.payment_layout);
                    // Below step 26 the section stays visible with its form hidden and the
                    // reviewing image shown.
                    paymentLayout3.setVisibility(View.VISIBLE);
                    LinearLayout paymentForm2 = (LinearLayout) findCachedView(R.id.payment_form);
                    paymentForm2.setVisibility(View.GONE);
                    SquareImageView paymentReviewing3 =
                            (SquareImageView) findCachedView(R.id.payment_reviewing);
                    paymentReviewing3.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the hierarchy being destroyed, so the map is emptied, and
        // needsLoad is set again so that the next view is filled on its onStart.
        clearViewCache();
        needsLoad = true;
    }

    /**
     * Wires the two parent callbacks to views of the new hierarchy; no data is drawn here, because
     * that waits for onStart.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {

        ((LinearLayout) findCachedView(R.id.head_card)).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                             int oldRight, int oldBottom) {
                // The parent is resolved at each event rather than at setup, so the listener keeps
                // no reference to it between events.
                Listener listener = null;
                Fragment parentFragment = getParentFragment();
                if (parentFragment instanceof Listener) {
                    listener = (Listener) parentFragment;
                }
                if (listener != null) {
                    // bottom is the head card's new bottom edge relative to its parent.
                    listener.onHeaderBottomChanged(bottom);
                }
            }
        });
        ((SquareImageView) findCachedView(R.id.indicator)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Same parent lookup as for layout changes, so clicks are dropped when the parent
                // does not implement Listener.
                Listener listener = null;
                Fragment parentFragment = getParentFragment();
                if (parentFragment instanceof Listener) {
                    listener = (Listener) parentFragment;
                }
                if (listener != null) {
                    listener.onIndicatorClick();
                }
            }
        });

    }

    /**
     * As overridden here it only empties the view cache, leaving needsLoad and the stored summary
     * untouched; clearViewCache delegates to it.
     */
    @Override
    public void loadData() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Called from onDestroyView; it simply delegates to loadData.
     */
    public final void clearViewCache() {
        loadData();
    }

    /**
     * Keeps the summary in the arguments, where populateViews reads it, and fills the views again.
     */
    public final void setOrderSummary(OrderSummary summary) {
        // The summary is stored under the same key that populateViews reads, so the next pass, now
        // or on a later onStart, uses the new summary.
        getArgs().putParcelable("KEY_ORDER_SUMMARY", summary);
        // Resetting needsLoad lets populateViews run again on the existing views; if there is no
        // view yet, the call below does nothing and the next onStart draws the summary.
        needsLoad = true;
        populateViews();
    }

    @Override
    public int getLayoutId() {
        // Layout resource that holds every id findCachedView is asked for in this class.
        return R.layout.page_order_summary;
    }

    // colors the text of every underlined span
    public final Spanned applyUnderlineColor(Spanned spanned, int color) {
        // The input is copied into a SpannableString, so the caller's spanned text is left
        // unchanged and the copy is returned.
        SpannableString spannableString = new SpannableString(spanned);
        // Every UnderlineSpan over the whole text is found, and each receives a
        // ForegroundColorSpan over exactly the same range. A line whose amount sits in an
        // underlined range 6 to 10, for example, is colored on 6 to 10 only, and text with no
        // underline comes back with no color added.
        UnderlineSpan[] spans = spannableString.getSpans(0, spannableString.length(), UnderlineSpan.class);
        int length = spans.length;
        for (int i = 0; i < length; i++) {
            UnderlineSpan span = spans[i];
            int spanStart = spannableString.getSpanStart(span);
            int spanEnd = spannableString.getSpanEnd(span);
            spannableString.setSpan(new ForegroundColorSpan(color), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public final void scrollToTop() {
        ((NestedScrollView) findCachedView(R.id.scroll_view)).scrollTo(0, 0);
    }

    public final String orZero(String v) {
        // Returns "0" for null or an empty string and the value itself otherwise: "" becomes "0"
        // and "35.6" stays "35.6", while a string of spaces is kept as it is.
        return v == null || v.length() == 0 ? "0" : v;
    }

}
