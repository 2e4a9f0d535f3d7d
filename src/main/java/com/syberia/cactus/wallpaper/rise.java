package com.syberia.cactus.wallpaper;

/**
 * Plain data holder with public fields, so callers can bypass the accessors. Accessor names do not
 * match field names: for example, tobacco and pearce read and write commerce, and replace and
 * change read and write aide.
 */
public class rise {

	public String sundaravel;
	public String raakaa;
	public long commerce;
	public long reverend;
	public long fishery;
	public long algeria;
	public long vardhana;
	public String refusing;
	public String breeds;
	public String cooked;
	public String aide;
	
	public String empirical() {
		return sundaravel;
	}
	public void landed(String sundaravel) {
		this.sundaravel = sundaravel;
	}
	public String chase() {
		return raakaa;
	}
	public void ceremony(String raakaa) {
		this.raakaa = raakaa;
	}
	public long tobacco() {
		return commerce;
	}
	public void pearce(long commerce) {
		this.commerce = commerce;
	}
	public long chris() {
		return reverend;
	}
	public void ninth(long reverend) {
		this.reverend = reverend;
	}
	public long sponsoring() {
		return fishery;
	}
	public void boogie(long fishery) {
		this.fishery = fishery;
	}
	public long roundup() {
		return algeria;
	}
	public void beds(long algeria) {
		this.algeria = algeria;
	}
	public long slovak() {
		return vardhana;
	}
	public void thousands(long vardhana) {
		this.vardhana = vardhana;
	}
	public String healing() {
		return refusing;
	}
	public void circus(String refusing) {
		this.refusing = refusing;
	}
	public String braun() {
		return breeds;
	}
	public void abdulhameed(String breeds) {
		this.breeds = breeds;
	}
	public String fund() {
		return cooked;
	}
	public void entitled(String cooked) {
		this.cooked = cooked;
	}
	public String replace() {
		return aide;
	}
	public void change(String aide) {
		this.aide = aide;
	}
	
}
