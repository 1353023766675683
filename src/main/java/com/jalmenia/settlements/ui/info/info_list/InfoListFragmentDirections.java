/*
 * Lists the navigation actions available from the info list screen. viewInfoList() and
 * viewInfoItem() return this class's own NavDirections types, whose getArguments() Bundles use the
 * keys "infoList" and "infoItem" that InfoListFragmentArgs and InfoFragmentArgs read back. Every
 * other method delegates to MainGraphDirections with its arguments unchanged. Both local action
 * types take their required argument in a private constructor that rejects null, so callers get
 * them only through the static methods and can replace the value afterwards with the chaining
 * setters.
 */
package com.jalmenia.settlements.ui.info.info_list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalmenia.settlements.MainGraphDirections;
import com.jalmenia.settlements.R;
import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.info.Info;

import java.io.Serializable;
import java.util.HashMap;

public class InfoListFragmentDirections {
  private InfoListFragmentDirections() {
  }

  @NonNull
  public static ViewInfoList viewInfoList(@NonNull Info.List infoList) {
    // Resolves to the nested ViewInfoList below, with action id R.id.viewInfoList, not to
    // MainGraphDirections.ViewInfoList as InfoFragmentDirections does.
    return new ViewInfoList(infoList);
  }

  @NonNull
  public static ViewInfoItem viewInfoItem(@NonNull Info.Item infoItem) {
    // Creates the action that leads to the item screen; the ViewInfoItem constructor checks the
    // item for null.
    return new ViewInfoItem(infoItem);
  }

  @NonNull
  public static MainGraphDirections.SyncPVUser syncPVUser(String pvUserId) {
    return MainGraphDirections.syncPVUser(pvUserId);
  }

  @NonNull
  public static MainGraphDirections.SyncGroup syncGroup(long groupId) {
    return MainGraphDirections.syncGroup(groupId);
  }

  public static NavDirections signInGraph() {
    return MainGraphDirections.signInGraph();
  }

  @NonNull
  public static MainGraphDirections.PickCurrency pickCurrency(@NonNull Currency currencyToSelect) {
    return MainGraphDirections.pickCurrency(currencyToSelect);
  }

  @NonNull
  public static MainGraphDirections.BuyPremium buyPremium() {
    return MainGraphDirections.buyPremium();
  }

  public static NavDirections showIntro() {
    return MainGraphDirections.showIntro();
  }

  public static NavDirections moveToMySettlements() {
    return MainGraphDirections.moveToMySettlements();
  }

  @NonNull
  public static MainGraphDirections.ViewPTransaction viewPTransaction() {
    return MainGraphDirections.viewPTransaction();
  }

  @NonNull
  public static MainGraphDirections.ViewGTransaction viewGTransaction() {
    return MainGraphDirections.viewGTransaction();
  }

  @NonNull
  public static MainGraphDirections.ViewGroup viewGroup(long groupId) {
    return MainGraphDirections.viewGroup(groupId);
  }

  public static NavDirections pickParticipant() {
    return MainGraphDirections.pickParticipant();
  }

  @NonNull
  public static MainGraphDirections.MoveToPUser moveToPUser() {
    return MainGraphDirections.moveToPUser();
  }

  public static NavDirections actionGlobalGiftPremiumDialogFragment() {
    return MainGraphDirections.actionGlobalGiftPremiumDialogFragment();
  }

  /**
   * Action carrying an Info.List; equality and hashing cover both the list and the action id.
   */
  public static class ViewInfoList implements NavDirections {
    /**
     * Raw map keyed by argument name, read back by getInfoList() and serialised by getArguments().
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ViewInfoList(@NonNull Info.List infoList) {
      if (infoList == null) {
        throw new IllegalArgumentException("Argument \"infoList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("infoList", infoList);
    }

    @SuppressWarnings("unchecked")
    @NonNull 
    public ViewInfoList setInfoList(@NonNull Info.List infoList) {
      if (infoList == null) {
        throw new IllegalArgumentException("Argument \"infoList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("infoList", infoList);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull 
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("infoList")) {
        Info.List infoList = (Info.List) arguments.get("infoList");
        // Parcelable takes priority over Serializable when Info.List implements both.
        if (Parcelable.class.isAssignableFrom(Info.List.class) || infoList == null) {
          __result.putParcelable("infoList", (Parcelable) Parcelable.class.cast(infoList));
        } else if (Serializable.class.isAssignableFrom(Info.List.class)) {
          __result.putSerializable("infoList", (Serializable) Serializable.class.cast(infoList));
        } else {
          throw new UnsupportedOperationException(Info.List.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull 
    public Info.List getInfoList() {
      return (Info.List) arguments.get("infoList");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ViewInfoList that = (ViewInfoList) object;
      if (arguments.containsKey("infoList") != that.arguments.containsKey("infoList")) {
        return false;
      }
      if (getInfoList() != null ? !getInfoList().equals(that.getInfoList()) : that.getInfoList() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getInfoList() != null ? getInfoList().hashCode() : 0);
      // Adds the action id after the list hash: a list hash of 2 gives 31 * (31 * 1 + 2) + id =
      // 1023 + id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action id so that log output tells ViewInfoList apart from other actions
      // carrying the same list.
      return "ViewInfoList(actionId=" + getActionId() + "){"
          + "infoList=" + getInfoList()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the action in the navigation graph; the NavController uses it to find the
      // destination.
      return R.id.viewInfoList;
    }
  }

  /**
   * Same structure as ViewInfoList, but carries one required Info.Item under "infoItem", the key
   * InfoFragmentArgs.fromBundle() requires.
   */
  public static class ViewInfoItem implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ViewInfoItem(@NonNull Info.Item infoItem) {
      if (infoItem == null) {
        throw new IllegalArgumentException("Argument \"infoItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("infoItem", infoItem);
    }

    @SuppressWarnings("unchecked")
    @NonNull 
    public ViewInfoItem setInfoItem(@NonNull Info.Item infoItem) {
      if (infoItem == null) {
        throw new IllegalArgumentException("Argument \"infoItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("infoItem", infoItem);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull 
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("infoItem")) {
        Info.Item infoItem = (Info.Item) arguments.get("infoItem");
        // Parcelable is preferred. A Serializable-only Info.Item is written with putSerializable,
        // and a type that implements neither makes this method throw.
        if (Parcelable.class.isAssignableFrom(Info.Item.class) || infoItem == null) {
          __result.putParcelable("infoItem", (Parcelable) Parcelable.class.cast(infoItem));
        } else if (Serializable.class.isAssignableFrom(Info.Item.class)) {
          __result.putSerializable("infoItem", (Serializable) Serializable.class.cast(infoItem));
        } else {
          throw new UnsupportedOperationException(Info.Item.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull 
    public Info.Item getInfoItem() {
      return (Info.Item) arguments.get("infoItem");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ViewInfoItem that = (ViewInfoItem) object;
      // Compares key presence first, then the items by equals(), with null treated as equal only
      // to null.
      if (arguments.containsKey("infoItem") != that.arguments.containsKey("infoItem")) {
        return false;
      }
      if (getInfoItem() != null ? !getInfoItem().equals(that.getInfoItem()) : that.getInfoItem() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getInfoItem() != null ? getInfoItem().hashCode() : 0);
      // Combines the item hash and the action id the same way as ViewInfoList: an item hash of 4
      // gives 31 * 35 + id = 1085 + id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ViewInfoItem(actionId=" + getActionId() + "){"
          + "infoItem=" + getInfoItem()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of this action; getActionId() feeds equals(), hashCode() and toString().
      return R.id.viewInfoItem;
    }
  }
}
