/*
 * Builds the navigation actions that the create-group dialog can hand to a NavController.
 * ViewGroup is the only action defined here. It keeps its values in a map and copies them into a
 * Bundle, under the same key names, when navigation calls getArguments. Every other factory method
 * forwards to MainGraphDirections and returns that result unchanged. ViewGroup always holds
 * groupId from construction, while groupSyncId is present only after setGroupSyncId is called.
 */
package com.jalmenia.settlements.ui.groups.create;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalmenia.settlements.MainGraphDirections;
import com.jalmenia.settlements.R;
import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.info.Info;

import java.util.HashMap;

@SuppressWarnings("ALL")
public class CreateGroupDialogDirections {
  /**
   * Private, and nothing here creates an instance, so the class is reached only through its static
   * methods.
   */
  private CreateGroupDialogDirections() {
  }

  @NonNull
  public static ViewGroup viewGroup(long groupId) {
    // Starts with groupId only; chain setGroupSyncId on the result to add the sync id.
    return new ViewGroup(groupId);
  }

  @NonNull
  public static MainGraphDirections.SyncPVUser syncPVUser(
      @Nullable @org.jetbrains.annotations.Nullable String uuid) {
    // Forwards to the graph-wide action, so the arguments and action id come from
    // MainGraphDirections, not from this class.
    return MainGraphDirections.syncPVUser(uuid);
  }

  @NonNull
  public static MainGraphDirections.SyncGroup syncGroup(long id) {
    return MainGraphDirections.syncGroup(id);
  }

  @NonNull
  public static NavDirections signInGraph() {
    return MainGraphDirections.signInGraph();
  }

  @NonNull
  public static MainGraphDirections.PickCurrency pickCurrency(@NonNull Currency mPickedCurrency) {
    return MainGraphDirections.pickCurrency(mPickedCurrency);
  }

  @NonNull
  public static MainGraphDirections.BuyPremium buyPremium() {
    return MainGraphDirections.buyPremium();
  }

  @NonNull
  public static NavDirections showIntro() {
    return MainGraphDirections.showIntro();
  }

  @NonNull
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
  public static MainGraphDirections.ViewInfoList viewInfoList(@NonNull Info.List infoList) {
    return MainGraphDirections.viewInfoList(infoList);
  }

  @NonNull
  public static NavDirections pickParticipant() {
    return MainGraphDirections.pickParticipant();
  }

  @NonNull
  public static MainGraphDirections.MoveToPUser moveToPUser() {
    return MainGraphDirections.moveToPUser();
  }

  @NonNull
  public static NavDirections actionGlobalGiftPremiumDialogFragment() {
    return MainGraphDirections.actionGlobalGiftPremiumDialogFragment();
  }

  public static class ViewGroup implements NavDirections {
    /**
     * Raw map from argument name to boxed value; a key's presence, not its value, decides whether
     * getArguments writes it and whether equals treats it as set.
     */
    private final HashMap arguments = new HashMap();

    private ViewGroup(long groupId) {
      this.arguments.put("groupId", groupId);
    }

    @NonNull
    public ViewGroup setGroupId(long groupId) {
      this.arguments.put("groupId", groupId);
      return this;
    }

    @NonNull
    public ViewGroup setGroupSyncId(@Nullable @org.jetbrains.annotations.Nullable String groupSyncId) {
      this.arguments.put("groupSyncId", groupSyncId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true, because the constructor stores groupId; the stored Long is unboxed to a long
      // before being put.
      if (arguments.containsKey("groupId")) {
        long groupId = (Long) arguments.get("groupId");
        __result.putLong("groupId", groupId);
      }
      if (arguments.containsKey("groupSyncId")) {
        String groupSyncId = (String) arguments.get("groupSyncId");
        __result.putString("groupSyncId", groupSyncId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.viewGroup;
    }

    @SuppressWarnings("unchecked")
    public long getGroupId() {
      // Safe to unbox: groupId is stored at construction and can only be replaced, never removed.
      return (long) arguments.get("groupId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @org.jetbrains.annotations.Nullable
    public String getGroupSyncId() {
      // Returns null both when the key is absent and when null was set; only equals tells the two
      // apart.
      return (String) arguments.get("groupSyncId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ViewGroup that = (ViewGroup) object;
      if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
        return false;
      }
      if (getGroupId() != that.getGroupId()) {
        return false;
      }
      // Presence is compared before the values because getGroupSyncId gives null for both unset
      // and null-set, so without this those two cases would compare equal.
      if (arguments.containsKey("groupSyncId") != that.arguments.containsKey("groupSyncId")) {
        return false;
      }
      if (getGroupSyncId() != null ? !getGroupSyncId().equals(that.getGroupSyncId()) : that.getGroupSyncId() != null) {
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
      // Folds the 64-bit id into 32 bits by xoring its halves, e.g. groupId 0x100000007 gives 7 ^
      // 1 = 6; unset and null sync ids both add 0, which stays consistent with equals.
      result = 31 * result + (int)(getGroupId() ^ (getGroupId() >>> 32));
      result = 31 * result + (getGroupSyncId() != null ? getGroupSyncId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // An unset or null groupSyncId prints as null.
      return "ViewGroup(actionId=" + getActionId() + "){"
          + "groupId=" + getGroupId()
          + ", groupSyncId=" + getGroupSyncId()
          + "}";
    }
  }
}
