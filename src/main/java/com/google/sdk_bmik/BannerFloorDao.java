package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.BannerAdsDto;
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto;
import com.meltato.android.sdk.model.dto.FullAdsDetails;
import com.meltato.android.sdk.model.dto.FullAdsDto;
import com.meltato.android.sdk.model.dto.InterFloorAdsDto;
import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails;
import com.meltato.android.sdk.model.dto.OpenAdsDetails;
import com.meltato.android.sdk.model.dto.OtherAdsDto;
import com.meltato.android.sdk.model.dto.SdkMediationDto;
import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.UserBillingDetail;

import java.util.List;

/**
 * The DAO of the SDK's ad-config database (see CommonAdsDatabaseOpenHelperDelegate for its
 * tables). Each config table holds one current config: a save replaces the rows of its table.
 * Calls block; the repository runs them on the IO dispatcher.
 */
public interface BannerFloorDao {
    List<BannerAdsDto> queryBannerDetails();

    BannerAdsDto getBannerDto(String screenName);

    void insertBannerAdDetail(List<? extends BannerAdsDto> list);

    void insertAdsDetail(List<? extends BannerAdsDto> list);

    void insertSubAdsConfig(List<? extends BannerAdsDto> list);

    void insertAdsList(List<?> list);

    void deleteAdsConfig();

    FullAdsDto queryFullAdsDetail();

    FullAdsDto getFullAdsDto();

    void insertFullAdsDetail(FullAdsDto dto);

    void insertListFullAdsConfig(List<FullAdsDetails> details);

    void deleteListFullAdsConfig();

    OpenAdsDetails queryAdsOpenDetail();

    void insertAdsOpenDetail(OpenAdsDetails details);

    void insertOpenAdsConfig(OpenAdsDetails details);

    void deleteOpenAdsConfig();

    List<OpenAdsDefaultDetails> queryOpenDefaults();

    void insertOpenDefaults(List<? extends OpenAdsDefaultDetails> list);

    void deleteOpenDefaults();

    OtherAdsDto queryOtherAds();

    void insertListOther(OtherAdsDto dto);

    void Insert(OtherAdsDto dto);

    void deleteOtherAds();

    BannerFloorAdsDto queryBannerFloor();

    BannerFloorAdsDto queryBannerDto(String adsName);

    void insertBannerFloorDetail(BannerFloorAdsDto dto);

    void deleteBannerFloors();

    InterFloorAdsDto queryInterAdDetail();

    List<InterFloorAdsDto> queryInterFloors();

    void insertInterAdDetail(InterFloorAdsDto dto);

    void insertInterFloorAds(InterFloorAdsDto dto);

    void deleteInterFloors();

    SdkMediationDto queryListMediation();

    void insertListMediation(SdkMediationDto dto);

    void deleteMediation();

    List<UserBillingDetail> queryUserBilling();

    /** The rewarded-ad rows, one per screen, as ad details. */
    List<AdsDetail> queryRewardedAds();

    /** The screens that have a rewarded-ad row. */
    List<String> queryRewardedScreens();

    void clearSharedPreference();

    void deleteAllAdsConfig();
}
