/*
 * Holds one currency quote in a flat shape: price, market capitalisation, circulating and maximum
 * supply, rank, a high value with its timestamp, and display details such as name, symbol and logo
 * URL. Every value is a String bound to its JSON key through @SerializedName, with no wrapper or
 * nested list. Numeric values therefore reach callers unparsed.
 */
package com.task.multimine.Pojo;

import com.google.gson.annotations.SerializedName;

public class LiveRateModel {
    /**
     * Any key the response omits leaves its field null, so each getter here can return null.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("currency")
    private String currency;
    /**
     * Price is text. To compare or format it, parse it first, for example with new
     * BigDecimal(getPrice()), which throws NullPointerException on null and NumberFormatException
     * on non-numeric input.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("price_date")
    private String price_date;
    /**
     * Timestamp fields are strings in whatever format the response sends, so parse them with a
     * matching formatter before comparing times.
     */
    @SerializedName("price_timestamp")
    private String price_timestamp;
    /**
     * Market cap and supply figures can be large, so a parse into BigDecimal avoids the precision
     * loss a double would bring.
     */
    @SerializedName("market_cap")
    private String market_cap;
    @SerializedName("circulating_supply")
    private String circulating_supply;
    /**
     * Rank is a string, so sorting by it directly compares text: "10" sorts before "9" unless it
     * is parsed to a number first.
     */
    @SerializedName("rank")
    private String rank;
    @SerializedName("high")
    private String high;
    @SerializedName("high_timestamp")
    private String high_timestamp;

    @SerializedName("name")
    private String name;
    @SerializedName("symbol")
    private String symbol;
    /**
     * The logo URL is passed through as received; nothing here checks that it is present or well
     * formed.
     */
    @SerializedName("logo_url")
    private String logo_url;
    @SerializedName("max_supply")
    private String max_supply;

    public String getCirculating_supply() {
        return circulating_supply;
    }

    public String getCurrency() {
        return currency;
    }

    public String getHigh() {
        return high;
    }

    public String getHigh_timestamp() {
        return high_timestamp;
    }

    public String getId() {
        return id;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getMarket_cap() {
        return market_cap;
    }

    public String getMax_supply() {
        return max_supply;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_date() {
        return price_date;
    }

    public String getPrice_timestamp() {
        return price_timestamp;
    }

    public String getRank() {
        return rank;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setCirculating_supply(String circulating_supply) {
        this.circulating_supply = circulating_supply;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public void setHigh_timestamp(String high_timestamp) {
        this.high_timestamp = high_timestamp;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public void setMarket_cap(String market_cap) {
        this.market_cap = market_cap;
    }

    public void setMax_supply(String max_supply) {
        this.max_supply = max_supply;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPrice_date(String price_date) {
        this.price_date = price_date;
    }

    public void setPrice_timestamp(String price_timestamp) {
        this.price_timestamp = price_timestamp;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
