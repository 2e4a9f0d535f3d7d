/*
 * Holds one ad configuration record: two ad identity strings, five long values and four further
 * strings. Each field has a getter that returns it and a setter that overwrites it.
 */
package com.syberia.cactus.wallpaper;

/**
 * Plain data holder with public fields, so callers can bypass the accessors.
 */
public class rise {

	public String adNetwork;
	public String adId;
	public long commerce;
	public long reverend;
	public long fishery;
	/**
	 * Only its name ties it to how many times an ad may show; nothing in this class reads or
	 * enforces it.
	 */
	public long adShowLimit;
	public long vardhana;
	public String rule;
	public String rateTarget;
	public String cooked;
	public String developerId;
	
	/**
	 * Every accessor here reads or writes its field directly, with no checks, so setters accept
	 * null strings and any long value, including zero or negatives.
	 */
	public String getAdNetwork() {
		return adNetwork;
	}
	public void setAdNetwork(String adNetwork) {
		this.adNetwork = adNetwork;
	}
	public String getAdId() {
		return adId;
	}
	public void setAdId(String adId) {
		this.adId = adId;
	}
	public long getCommerce() {
		return commerce;
	}
	public void setCommerce(long commerce) {
		this.commerce = commerce;
	}
	public long getReverend() {
		return reverend;
	}
	public void setReverend(long reverend) {
		this.reverend = reverend;
	}
	public long getFishery() {
		return fishery;
	}
	public void setFishery(long fishery) {
		this.fishery = fishery;
	}
	public long getAdShowLimit() {
		return adShowLimit;
	}
	public void setAdShowLimit(long adShowLimit) {
		this.adShowLimit = adShowLimit;
	}
	public long getVardhana() {
		return vardhana;
	}
	public void setVardhana(long vardhana) {
		this.vardhana = vardhana;
	}
	public String getRule() {
		return rule;
	}
	public void setRule(String rule) {
		this.rule = rule;
	}
	public String getRateTarget() {
		return rateTarget;
	}
	public void setRateTarget(String rateTarget) {
		this.rateTarget = rateTarget;
	}
	public String getCooked() {
		return cooked;
	}
	public void setCooked(String cooked) {
		this.cooked = cooked;
	}
	public String getDeveloperId() {
		return developerId;
	}
	public void setDeveloperId(String developerId) {
		this.developerId = developerId;
	}
	
}
