/*
 * A plain mutable holder for the config's ads data: per-channel patterns keyed by string, a
 * default pattern, nested parameter maps and four ads lists. Nothing here computes anything; each
 * setter stores the given object and each getter hands that same object back, so the holder and
 * its callers share one list or map instance.
 */
package alnera.ru.domain.utils.ads;

import java.util.ArrayList;
import java.util.Map;

import alnera.ru.domain.models.config.AdsChannelData;
import alnera.ru.domain.models.config.AdsChannelsDefaultsData;
import alnera.ru.domain.models.config.AdsData;
import alnera.ru.domain.models.config.AdsTeletargetData;

/**
 * Holds the ads lists and patterns of the config for the player; ConfigUseCase.getAdsData keeps
 * them filled. Every list starts empty.
 */
public class AdsDataManager {

    /**
     * Stays null until setChannelsPatterns is called, as do defaultChannelsPattern and
     * adsParamsForReplace, so readers must handle null until the config has been applied.
     */
    private Map<String, AdsChannelData> channelsPatterns;

    private AdsChannelsDefaultsData defaultChannelsPattern;

    /**
     * Two levels of string keys: each outer key leads to its own string-to-string map.
     */
    private Map<String, Map<String, String>> adsParamsForReplace;

    /**
     * The lists start as empty ArrayLists, so their getters return null only after a setter has
     * been given null.
     */
    private ArrayList<AdsData> allAdsList = new ArrayList<>();

    private ArrayList<AdsData> targetPrerollList = new ArrayList<>();

    private ArrayList<AdsData> defaultAdsList = new ArrayList<>();

    private ArrayList<AdsTeletargetData> adsTeletargetList = new ArrayList<>();

    private ArrayList<AdsData> teletargetAdsBlockList = new ArrayList<>();

    public Map<String, AdsChannelData> getChannelsPatterns() {
        return channelsPatterns;
    }

    public void setChannelsPatterns(Map<String, AdsChannelData> channelsPatterns) {
        this.channelsPatterns = channelsPatterns;
    }

    public AdsChannelsDefaultsData getDefaultChannelsPattern() {
        return defaultChannelsPattern;
    }

    public void setDefaultChannelsPattern(AdsChannelsDefaultsData defaultChannelsPattern) {
        this.defaultChannelsPattern = defaultChannelsPattern;
    }

    public Map<String, Map<String, String>> getAdsParamsForReplace() {
        return adsParamsForReplace;
    }

    public void setAdsParamsForReplace(Map<String, Map<String, String>> adsParamsForReplace) {
        this.adsParamsForReplace = adsParamsForReplace;
    }

    /**
     * Returns the live list, not a copy; adding or removing items through it changes what every
     * other reader of this manager sees.
     */
    public ArrayList<AdsData> getAllAdsList() {
        return allAdsList;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setAllAdsList(ArrayList<AdsData> allAdsList) {
        this.allAdsList = allAdsList;
    }

    public ArrayList<AdsData> getTargetPrerollList() {
        return targetPrerollList;
    }

    public void setTargetPrerollList(ArrayList<AdsData> targetPrerollList) {
        this.targetPrerollList = targetPrerollList;
    }

    public ArrayList<AdsData> getDefaultAdsList() {
        return defaultAdsList;
    }

    public void setDefaultAdsList(ArrayList<AdsData> defaultAdsList) {
        this.defaultAdsList = defaultAdsList;
    }

    public ArrayList<AdsTeletargetData> getAdsTeletargetList() {
        return adsTeletargetList;
    }

    public void setAdsTeletargetList(ArrayList<AdsTeletargetData> adsTeletargetList) {
        this.adsTeletargetList = adsTeletargetList;
    }

    public ArrayList<AdsData> getTeletargetAdsBlockList() {
        return teletargetAdsBlockList;
    }

    public void setTeletargetAdsBlockList(ArrayList<AdsData> teletargetAdsBlockList) {
        this.teletargetAdsBlockList = teletargetAdsBlockList;
    }
}
