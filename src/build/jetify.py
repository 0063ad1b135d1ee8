#!/usr/bin/env python3
"""Jetifies the given class files in place: ARouter's and SmartRefreshLayout's bytecode names support-library classes, which an AndroidX
app has under their androidx names (what Jetifier does at build time on a device build)."""
import struct, sys

NAMES = [("android/support/annotation/", "androidx/annotation/"),
         ("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"),
         ("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"),
         ("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
         ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
         ("android/support/v4/view/", "androidx/core/view/"),
         ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
         ("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
         ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
         ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
         ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout")]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}

for path in sys.argv[1:]:
    data = open(path, "rb").read()
    count = struct.unpack(">H", data[8:10])[0]
    out, i, slot = [data[:10]], 10, 1
    while slot < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack(">H", data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + n]
            for old, new in NAMES:
                s = s.replace(old.encode(), new.encode())
            out.append(bytes([1]) + struct.pack(">H", len(s)) + s)
            i += 3 + n
        else:
            out.append(data[i:i + 1 + SIZES[tag]])
            i += 1 + SIZES[tag]
        slot += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    open(path, "wb").write(b"".join(out))
