/*
 * Rebuilds one of thirty Cast and common-library value types from an Android Parcel, with the type
 * picked by the integer given to the constructor and kept in $r8$classId. createFromParcel
 * switches on that id. Every branch reads an object header to get an end offset, then loops over
 * field headers, sending each one by its low 16 bits to a DBUtil reader and skipping ids it does
 * not know, and builds the object once the end is reached. The only state is that final id, so
 * calls need no order. newArray uses the same id-to-type mapping, so the two switches must stay
 * aligned.
 */
package com.google.android.gms.cast;

import android.net.Network;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.util.DBUtil;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.zzj;
import com.google.android.gms.cast.framework.zzl;
import com.google.android.gms.cast.internal.CastUtils;
import com.google.android.gms.cast.internal.zzaa;
import com.google.android.gms.cast.internal.zzac;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;

import java.util.ArrayList;

/**
 * Implements the raw Parcelable.Creator, so both methods return Object and Object[]. A caller
 * holding an instance for a known id must cast the result to the type that id maps to; for
 * example, id 12 yields a MediaError and id 26 a CastDevice.
 */
public final class zza implements Parcelable.Creator {
    // Selects which parcelable type this creator reads and allocates.
    public final int $r8$classId;

    /**
     * Stores the id without checking it. Each of 0 to 28 picks a specific type, and any other
     * value, negative or larger, falls through to the default branches in both methods and
     * produces MethodInvocation objects and arrays; new zza(99) behaves like the default.
     */
    public zza(int i) {
        this.$r8$classId = i;
    }

    /**
     * Reads from the parcel's current position, which must sit at the start of an object written
     * in the header-plus-fields layout these branches expect. Only $r8$classId chooses the branch.
     * Nothing read from the parcel is checked against the chosen type, so the id alone decides how
     * each field number is interpreted.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Each local is named after the safe-parcel field id it is read from.
        switch (this.$r8$classId) {
            // Builds AdBreakClipInfo from ids 2 to 13: longs at 4 and 11, a nested VastAdsRequest
            // at 13 and strings at every other id. Any id missing from the parcel keeps its
            // initial null or 0. A parcel holding only id 2 therefore yields an object whose other
            // eleven arguments are all null or 0.
            case 0: {
                // The returned value is used as an absolute end position. The loop compares
                // dataPosition against it and ensureAtEnd receives it, so fields are read only up
                // to that offset, and each branch repeats this same first step.
                int validateObjectHeader = DBUtil.validateObjectHeader(parcel);
                String field2 = null;
                String field3 = null;
                long field4 = 0;
                String field5 = null;
                String field6 = null;
                String field7 = null;
                String field8 = null;
                String field9 = null;
                String field10 = null;
                long field11 = 0;
                String field12 = null;
                VastAdsRequest vastAdsRequest = null;
                // Fields may come in any order because each header is dispatched on its own. If an
                // id occurs twice, the later value overwrites the earlier one, since every case
                // simply reassigns its local.
                while (parcel.dataPosition() < validateObjectHeader) {
                    // Each field starts with one int header, and the readers below are given this
                    // header together with the parcel to read that field's payload.
                    int readInt = parcel.readInt();
                    // Casting to char keeps only the low 16 bits as an unsigned id. A header of
                    // 0x00040004 and one of 0x00080004 therefore both land in case 4, while the
                    // full int still goes to the reader.
                    switch ((char) readInt) {
                        case 2:
                            field2 = DBUtil.createString(parcel, readInt);
                            break;
                        case 3:
                            field3 = DBUtil.createString(parcel, readInt);
                            break;
                        case 4:
                            field4 = DBUtil.readLong(parcel, readInt);
                            break;
                        case 5:
                            field5 = DBUtil.createString(parcel, readInt);
                            break;
                        case 6:
                            field6 = DBUtil.createString(parcel, readInt);
                            break;
                        case 7:
                            field7 = DBUtil.createString(parcel, readInt);
                            break;
                        case 8:
                            field8 = DBUtil.createString(parcel, readInt);
                            break;
                        case 9:
                            field9 = DBUtil.createString(parcel, readInt);
                            break;
                        case 10:
                            field10 = DBUtil.createString(parcel, readInt);
                            break;
                        case 11:
                            field11 = DBUtil.readLong(parcel, readInt);
                            break;
                        case 12:
                            field12 = DBUtil.createString(parcel, readInt);
                            break;
                        case 13:
                            // The nested clip request is rebuilt through VastAdsRequest.CREATOR at
                            // the current position, and the loop resumes with the header that
                            // follows it.
                            vastAdsRequest = (VastAdsRequest) DBUtil.createParcelable(parcel, readInt, VastAdsRequest.CREATOR);
                            break;
                        default:
                            // Ids with no case here go to skipUnknownField with their header, and
                            // the loop then moves on to the next header. Every branch in this
                            // method treats unmatched ids the same way.
                            DBUtil.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                // Called only after the loop has stopped at or past the end offset, and before any
                // object is constructed, so whatever it does with the offset happens ahead of
                // construction.
                DBUtil.ensureAtEnd(parcel, validateObjectHeader);
                // Arguments follow id order 2 through 13, so this list and the constructor's
                // parameter order must change together.
                return new AdBreakClipInfo(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, vastAdsRequest);
            }
            // Reads a single boolean at id 2 and passes it to zzj. A body without id 2 leaves the
            // value false.
            case 1: {
                int validateObjectHeader = DBUtil.validateObjectHeader(parcel);
                boolean field2 = false;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    // With only one known id, an if takes the place of a switch, and every other
                    // id is skipped.
                    if (((char) readInt) != 2) {
                        DBUtil.skipUnknownField(parcel, readInt);
                    } else {
                        field2 = DBUtil.readBoolean(parcel, readInt);
                    }
                }
                DBUtil.ensureAtEnd(parcel, validateObjectHeader);
                return new zzj(field2);
            }
            // Has the same shape as case 1, but reads an int at id 2 for zzl, which stays 0 when
            // the id is absent.
            case 2: {
                int validateObjectHeader = DBUtil.validateObjectHeader(parcel);
                int field2 = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 2) {
                        DBUtil.skipUnknownField(parcel, readInt);
                    } else {
                        field2 = DBUtil.readInt(parcel, readInt);
                    }
                }
                DBUtil.ensureAtEnd(parcel, validateObjectHeader);
                return new zzl(field2);
            }
            // Builds CastOptions from ids 2 to 20, which include nested LaunchOptions (5),
            // CastMediaOptions (7), zzj (17) and zzl (18), two string lists (3 and 13) and a
            // double at 9. The locals are declared out of id order, but the constructor receives
            // them in ascending id order.
            case 3: {
                int validateObjectHeader = DBUtil.validateObjectHeader(parcel);
                zzl field18 = null;
                zzj field17 = null;
                String field2 = null;
                ArrayList field3 = null;
                LaunchOptions launchOptions = null;
                CastMediaOptions castMediaOptions = null;
                ArrayList field13 = null;
                double field9 = 0.0d;
                boolean field4 = false;
                boolean field6 = false;
                boolean field8 = false;
                boolean field10 = false;
                boolean field11 = false;
                boolean field12 = false;
                boolean field14 = false;
                boolean field16 = false;
                boolean field19 = false;
                boolean field20 = false;
                // Eighteen values are tracked. Id 15 and every unknown id are consumed without
                // being stored.
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            field2 = DBUtil.createString(parcel, readInt);
                            break;
                        case 3:
                            // createStringList yields an ArrayList of strings. If id 3 is absent
                            // the list stays null rather than empty, and id 13 behaves the same
                            // way.
                            field3 = DBUtil.createStringList(parcel, readInt);
                            break;
                        case 4:
                            field4 = DBUtil.readBoolean(parcel, readInt);
                            break;
                        case 5:
                            launchOptions = (LaunchOptions) DBUtil.createParcelable(parcel, readInt, LaunchOptions.CREATOR);
                            break;
                        case 6:
                            field6 = DBUtil.readBoolean(parcel, readInt);
                            break;
                        case 7:
                            castMediaOptions = (CastMediaOptions) DBUtil.createParcelable(parcel, readInt, CastMediaOptions.CREATOR);
                            break;
                        case 8:
                            field8 = DBUtil.readBoolean(parcel, readInt);
                            break;
                        case 9:
                            field9 = DBUtil.readDouble(parcel, readInt);
                            break;
                        case 10:
                            field10 = DBUtil.readBoolean(parcel, readInt);
                            break;
                        case 11:
                            field11 = DBUtil.readBoolean(parcel, readInt);
                            break;
                        case 12:
                            field12 = DBUtil.readBoolean(parcel, readInt);
                            break;
                        case 13:
                            field13 = DBUtil.createStringList(parcel, readInt);
                            break;
                        case 14:
                            field14 = DBUtil.readBoolean(parcel, readInt);
                            break;
                        case 15:
                            // Id 15 is read as an int so the position moves past it, but the value
                            // is kept nowhere and is not passed to CastOptions.
                            DBUtil.readInt(parcel, readInt);
                            break;
                        case 16:
                            field16 = DBUtil.readBoolean(parcel, readInt);
                            break;
                        case 17:
                            // Ids 17 and 18 hold objects of the types that cases 1 and 2 produce,
                            // each rebuilt through its own CREATOR field.
                            field17 = (zzj) DBUtil.createParcelable(parcel, readInt, zzj.CREATOR);
                            break;
                        case 18:
                            field18 = (zzl) DBUtil.createParcelable(parcel, readInt, zzl.CREATOR);
                            break;
                        case 19:
                            field19 = DBUtil.readBoolean(parcel, readInt);
                            break;
                        case 20:
                            field20 = DBUtil.readBoolean(parcel, readInt);
                            break;
                        default:
                            DBUtil.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                DBUtil.ensureAtEnd(parcel, validateObjectHeader);
                // Arguments run in ascending id order with 15 left out. Missing ids arrive as null
                // for the object and list values, 0.0 for id 9 and false for every boolean.
                return new CastOptions(field2, field3, field4, launchOptions, field6, castMediaOptions, field8, field9, field10, field11, field12, field13, field14, field16, field17, field18, field19, field20);
            }
            // Reads zzaa: an int at id 2, booleans at 3, 4, 10 and 11, and strings at 5 to 9, all
            // passed to the constructor in id order. Case 26 nests this type at its id 18.
            case 4: {
                int validateObjectHeader = DBUtil.validateObjectHeader(parcel);
                String field5 = null;
                String field6 = null;
                String field7 = null;
                String field8 = null;
                String field9 = null;
                boolean field3 = false;
                boolean field4 = false;
                int field2 = 0;
                boolean field10 = false;
                boolean field11 = false;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            field2 = DBUtil.readInt(parcel, readInt);
                            break;
                        case 3:
                            field3 = DBUtil.readBoolean(parcel, readInt);
                            break;
                        case 4:
                            field4 = DBUtil.readBoolean(parcel, readInt);
                            break;
                        case 5:
                            field5 = DBUtil.createString(parcel, readInt);
                            break;
                        case 6:
                            field6 = DBUtil.createString(parcel, readInt);
                            break;
                        case 7:
                            field7 = DBUtil.createString(parcel, readInt);
                            break;
                        case 8:
                            field8 = DBUtil.createString(parcel, readInt);
                            break;
                        case 9:
                            field9 = DBUtil.createString(parcel, readInt);
                            break;
                        case 10:
                            field10 = DBUtil.readBoolean(parcel, readInt);
                            break;
                        case 11:
                            field11 = DBUtil.readBoolean(parcel, readInt);
                            break;
                        default:
                            DBUtil.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                DBUtil.ensureAtEnd(parcel, validateObjectHeader);
                return new zzaa(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11);
            }
            // Reads zzac: doubles at 2 and 8, a boolean at 3, ints at 4 and 6, a nested
            // ApplicationMetadata at 5 (the type case 22 builds) and a nested zzao at 7 (the type
            // case 9 builds).
            case 5: {
                int validateObjectHeader = DBUtil.validateObjectHeader(parcel);
                int field4 = 0;
                int field6 = 0;
                zzao field7 = null;
                boolean field3 = false;
                ApplicationMetadata applicationMetadata = null;
                double field2 = 0.0d;
                double field8 = 0.0d;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            field2 = DBUtil.readDouble(parcel, readInt);
                            break;
                        case 3:
                            field3 = DBUtil.readBoolean(parcel, readInt);
                            break;
                        case 4:
                            field4 = DBUtil.readInt(parcel, readInt);
                            break;
                        case 5:
                            applicationMetadata = (ApplicationMetadata) DBUtil.createParcelable(parcel, readInt, ApplicationMetadata.CREATOR);
                            break;
                        case 6:
                            field6 = DBUtil.readInt(parcel, readInt);
                            break;
                        case 7:
                            field7 = (zzao) DBUtil.createParcelable(parcel, readInt, zzao.CREATOR);
                            break;
                        case 8:
                            field8 = DBUtil.readDouble(parcel, readInt);
                            break;
                        default:
                            DBUtil.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                DBUtil.ensureAtEnd(parcel, validateObjectHeader);
                // Unlike most branches, zzac is created empty and its fields are assigned
                // directly. This compiles only because those fields are public, since zzac lives
                // in the cast.internal package and not in this one.
                zzac result = new zzac();
                // Field zza is set from id 2, zzb from 3 and so on through zzg from 8, so the
                // letters follow the ids in order.
                result.zza = field2;
                result.zzb = field3;
                result.zzc = field4;
                result.zzd = applicationMetadata;
                result.zze = field6;
                result.zzf = field7;
                result.zzg = field8;
                return result;
            }
            // Reads one string at id 2 into the cast.internal zza type. The string is null if the
            // id is absent.
            case 6: {
                int validateObjectHeader = DBUtil.validateObjectHeader(parcel);
                String field2 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 2) {
                        DBUtil.skipUnknownField(parcel, readInt);
                    } else {
                        field2 = DBUtil.createString(parcel, readInt);
                    }
                }
                DBUtil.ensureAtEnd(parcel, validateObjectHeader);
                // The fully qualified name is required because, inside this class, the simple name
                // zza refers to this creator itself and not to the internal type.
                return new com.google.android.gms.cast.internal.zza(field2);
            }
            // Reads CredentialsData from strings at ids 1 and 2. Unlike most branches here, the
            // numbering starts at 1, and ids other than 1 and 2 are skipped.
            case 7: {
                int validateObjectHeader = DBUtil.validateObjectHeader(parcel);
                String field1 = null;
                String field2 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c != 1) {
                        if (c != 2) {
                            DBUtil.skipUnknownField(parcel, readInt);
                        } else {
                            field2 = DBUtil.createString(parcel, readInt);
                        }
                    } else {
                        field1 = DBUtil.createString(parcel, readInt);
                    }
                }
                DBUtil.ensureAtEnd(parcel, validateObjectHeader);
                return new CredentialsData(field1, field2);
            }
            // Reads three floats at ids 2, 3 and 4 into zzam, which case 9 nests twice. Absent
            // floats stay 0.0f.
            case 8: {
                int validateObjectHeader = DBUtil.validateObjectHeader(parcel);
                float field2 = 0.0f;
                float field3 = 0.0f;
                float field4 = 0.0f;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                DBUtil.skipUnknownField(parcel, readInt);
                            } else {
                                // DBUtil.zza is given the header and 4, the byte count
                                // Parcel.readFloat consumes, before the float is read straight
                                // from the parcel. The other two float ids repeat this same pair
                                // of calls.
                                DBUtil.zza(parcel, readInt, 4);
                                field4 = parcel.readFloat();
                            }
                        } else {
                            DBUtil.zza(parcel, readInt, 4);
                            field3 = parcel.readFloat();
                        }
                    } else {
                        DBUtil.zza(parcel, readInt, 4);
                        field2 = parcel.readFloat();
                    }
                }
                DBUtil.ensureAtEnd(parcel, validateObjectHeader);
                return new zzam(field2, field3, field4);
            }
            // Reads zzao from two nested zzam values at ids 2 and 3, each rebuilt through
            // zzam.CREATOR. Either value stays null when its id is absent.
            case 9: {
                int validateObjectHeader = DBUtil.validateObjectHeader(parcel);
                zzam field2 = null;
                zzam field3 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c != 2) {
                        if (c != 3) {
                            DBUtil.skipUnknownField(parcel, readInt);
                        } else {
                            // Id 3 is tested in the inner branch and id 2 in the outer one. The
                            // order of the tests changes nothing, because each header matches at
                            // most one id.
                            field3 = (zzam) DBUtil.createParcelable(parcel, readInt, zzam.CREATOR);
                        }
                    } else {
                        field2 = (zzam) DBUtil.createParcelable(parcel, readInt, zzam.CREATOR);
                    }
                }
                DBUtil.ensureAtEnd(parcel, validateObjectHeader);
                return new zzao(field2, field3);
            }
            // Reads AdBreakInfo: longs at 2 and 4, a string at 3, booleans at 5, 7 and 8, and a
            // string array at 6 that is handled by hand below.
            case 10: {
                int validateObjectHeader = DBUtil.validateObjectHeader(parcel);
                long field2 = 0;
                String field3 = null;
                long field4 = 0;
                boolean field5 = false;
                boolean field7 = false;
                String[] field6 = null;
                boolean field8 = false;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            field2 = DBUtil.readLong(parcel, readInt);
                            break;
                        case 3:
                            field3 = DBUtil.createString(parcel, readInt);
                            break;
                        case 4:
                            field4 = DBUtil.readLong(parcel, readInt);
                            break;
                        case 5:
                            field5 = DBUtil.readBoolean(parcel, readInt);
                            break;
                        case 6:
                            // readSize returns the payload size for this header. The position
                            // taken right after it marks where that payload starts.
                            int readSize = DBUtil.readSize(parcel, readInt);
                            int dataPosition = parcel.dataPosition();
                            // A zero size means the field holds no array, so null is stored and no
                            // further bytes are read for id 6.
                            if (readSize == 0) {
                                field6 = null;
                                break;
                            } else {
                                String[] createStringArray = parcel.createStringArray();
                                // After createStringArray reads the array, the position is reset
                                // to payload start plus size rather than left where the read
                                // stopped. With a payload starting at 200 and a size of 36, the
                                // next header is read at 236, whatever createStringArray consumed.
                                parcel.setDataPosition(dataPosition + readSize);
                                field6 = createStringArray;
                                break;
                            }
                        case 7:
                            field7 = DBUtil.readBoolean(parcel, readInt);
                            break;
                        case 8:
                            field8 = DBUtil.readBoolean(parcel, readInt);
                            break;
                        default:
                            DBUtil.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                DBUtil.ensureAtEnd(parcel, validateObjectHeader);
                return new AdBreakInfo(field2, field3, field4, field5, field6, field7, field8);
            }
            // Reads LaunchOptions: booleans at 2 and 4, a string at 3 and a nested CredentialsData
            // at 5, which is the type case 7 builds.
            case 11: {
                int validateObjectHeader = DBUtil.validateObjectHeader(parcel);
                CredentialsData credentialsData = null;
                String field3 = null;
                boolean field2 = false;
                boolean field4 = false;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                if (c != 5) {
                                    DBUtil.skipUnknownField(parcel, readInt);
                                } else {
                                    credentialsData = (CredentialsData) DBUtil.createParcelable(parcel, readInt, CredentialsData.CREATOR);
                                }
                            } else {
                                field4 = DBUtil.readBoolean(parcel, readInt);
                            }
                        } else {
                            field3 = DBUtil.createString(parcel, readInt);
                        }
                    } else {
                        field2 = DBUtil.readBoolean(parcel, readInt);
                    }
                }
                DBUtil.ensureAtEnd(parcel, validateObjectHeader);
                // Constructor order is ids 2, 3, 4, 5, which differs from the order in which the
                // locals are declared above.
                return new LaunchOptions(field2, field3, field4, credentialsData);
            }
            // Reads MediaError: strings at 2, 5 and 6, a long at 3 and a boxed Integer at 4.
            case 12: {
                int validateObjectHeader = DBUtil.validateObjectHeader(parcel);
                String field6 = null;
                long field3 = 0;
                String field5 = null;
                Integer field4 = null;
                String field2 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                if (c != 5) {
                                    if (c != 6) {
                                        DBUtil.skipUnknownField(parcel, readInt);
                                    } else {
                                        field6 = DBUtil.createString(parcel, readInt);
                                    }
                                } else {
                                    field5 = DBUtil.createString(parcel, readInt);
                                }
                            } else {
                                // readIntegerObject fills a boxed Integer, so the value stays null
                                // when id 4 is absent instead of defaulting to 0 as the primitive
                                // ints in other branches do.
                                field4 = DBUtil.readIntegerObject(parcel, readInt);
                            }
                        } else {
                            field3 = DBUtil.readLong(parcel, readInt);
                        }
                    } else {
                        field2 = DBUtil.createString(parcel, readInt);
                    }
                }
                DBUtil.ensureAtEnd(parcel, validateObjectHeader);
                // The string from id 6 is not passed as text. CastUtils.jsonStringToJsonObject
                // converts it first, and the constructor receives that result as its last
                // argument.
                return new MediaError(field2, field3, field4, field5, CastUtils.jsonStringToJsonObject(field6));
            }
            // Reads MediaInfo from ids 2 to 18. These include nested MediaMetadata (5),
            // TextTrackStyle (8) and VastAdsRequest (13), typed lists of MediaTrack (7),
            // AdBreakInfo (10) and AdBreakClipInfo (11), an int at 3, longs at 6 and 14, and
            // strings elsewhere.
            case 13: {
                int validateObjectHeader = DBUtil.validateObjectHeader(parcel);
                VastAdsRequest vastAdsRequest = null;
                String field2 = null;
                String field4 = null;
                String field9 = null;
                MediaMetadata mediaMetadata = null;
                ArrayList field7 = null;
                TextTrackStyle textTrackStyle = null;
                ArrayList field10 = null;
                ArrayList field11 = null;
                String field12 = null;
                String field15 = null;
                String field16 = null;
                String field17 = null;
                String field18 = null;
                long field6 = 0;
                long field14 = 0;
                int field3 = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            field2 = DBUtil.createString(parcel, readInt);
                            break;
                        case 3:
                            field3 = DBUtil.readInt(parcel, readInt);
                            break;
                        case 4:
                            field4 = DBUtil.createString(parcel, readInt);
                            break;
                        case 5:
                            // The MediaMetadata at id 5 is the type case 15 builds, and that
                            // type's WebImage list holds the type case 27 builds.
                            mediaMetadata = (MediaMetadata) DBUtil.createParcelable(parcel, readInt, MediaMetadata.CREATOR);
                            break;
                        case 6:
                            field6 = DBUtil.readLong(parcel, readInt);
                            break;
                        case 7:
                            // createTypedList rebuilds each element with the given CREATOR. The
                            // list stays null rather than empty if id 7 never appears.
                            field7 = DBUtil.createTypedList(parcel, readInt, MediaTrack.CREATOR);
                            break;
                        case 8:
                            textTrackStyle = (TextTrackStyle) DBUtil.createParcelable(parcel, readInt, TextTrackStyle.CREATOR);
                            break;
                        case 9:
                            field9 = DBUtil.createString(parcel, readInt);
                            break;
                        case 10:
                            // Ids 10 and 11 hold lists of the types that cases 10 and 0 produce.
                            field10 = DBUtil.createTypedList(parcel, readInt, AdBreakInfo.CREATOR);
                            break;
                        case 11:
                            field11 = DBUtil.createTypedList(parcel, readInt, AdBreakClipInfo.CREATOR);
                            break;
                        case 12:
                            field12 = DBUtil.createString(parcel, readInt);
                            break;
                        case 13:
                            vastAdsRequest = (VastAdsRequest) DBUtil.createParcelable(parcel, readInt, VastAdsRequest.CREATOR);
                            break;
                        case 14:
                            field14 = DBUtil.readLong(parcel, readInt);
                            break;
                        case 15:
                            field15 = DBUtil.createString(parcel, readInt);
                            break;
                        case 16:
                            field16 = DBUtil.createString(parcel, readInt);
                            break;
                        case 17:
                            field17 = DBUtil.createString(parcel, readInt);
                            break;
                        case 18:
                            field18 = DBUtil.createString(parcel, readInt);
                            break;
                        default:
                            DBUtil.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                DBUtil.ensureAtEnd(parcel, validateObjectHeader);
                // Constructor arguments run in id order from 2 to 18 with nothing dropped, so each
                // of the 17 ids has a parameter.
                return new MediaInfo(field2, field3, field4, mediaMetadata, field6, field7, textTrackStyle, field9, field10, field11, field12, vastAdsRequest, field14, field15, field16, field17, field18);
            }
            // Reads MediaLiveSeekableRange: longs at ids 2 and 3 and booleans at 4 and 5, passed
            // in id order. An empty body gives 0, 0, false, false.
            case 14: {
                int validateObjectHeader = DBUtil.validateObjectHeader(parcel);
                boolean field5 = false;
                boolean field4 = false;
                long field3 = 0;
                long field2 = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                if (c != 5) {
                                    DBUtil.skipUnknownField(parcel, readInt);
                                } else {
                                    field5 = DBUtil.readBoolean(parcel, readInt);
                                }
                            } else {
                                field4 = DBUtil.readBoolean(parcel, readInt);
                            }
                        } else {
                            field3 = DBUtil.readLong(parcel, readInt);
                        }
                    } else {
                        field2 = DBUtil.readLong(parcel, readInt);
                    }
                }
                DBUtil.ensureAtEnd(parcel, validateObjectHeader);
                return new MediaLiveSeekableRange(field2, field3, field4, field5);
            }
            // Reads MediaMetadata: a WebImage list at id 2, a Bundle at 3 and an int at 4.
            case 15: {
                int validateObjectHeader = DBUtil.validateObjectHeader(parcel);
                Bundle bundle = null;
                ArrayList field2 = null;
                int field4 = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                DBUtil.skipUnknownField(parcel, readInt);
                            } else {
                                field4 = DBUtil.readInt(parcel, readInt);
                            }
                        } else {
                            // createBundle reads the Bundle at id 3. It is the second constructor
                            // argument even though its local is declared first.
                            bundle = DBUtil.createBundle(parcel, readInt);
                        }
                    } else {
                        field2 = DBUtil.createTypedList(parcel, readInt, WebImage.CREATOR);
                    }
                }
                DBUtil.ensureAtEnd(parcel, validateObjectHeader);
                return new MediaMetadata(field2, bundle, field4);
            }
            // Reads MediaQueueContainerMetadata: an int at 2, a string at 3, a list at 4 whose
            // elements are the type case 15 builds, a WebImage list at 5 and a double at 6.
            case 16: {
                int validateObjectHeader = DBUtil.validateObjectHeader(parcel);
                ArrayList field4 = null;
                double field6 = 0.0d;
                String field3 = null;
                ArrayList field5 = null;
                int field2 = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                if (c != 5) {
                                    if (c != 6) {
                                        DBUtil.skipUnknownField(parcel, readInt);
                                    } else {
                                        field6 = DBUtil.readDouble(parcel, readInt);
                                    }
                                } else {
                                    field5 = DBUtil.createTypedList(parcel, readInt, WebImage.CREATOR);
                                }
                            } else {
                                field4 = DBUtil.createTypedList(parcel, readInt, MediaMetadata.CREATOR);
                            }
                        } else {
                            field3 = DBUtil.createString(parcel, readInt);
                        }
                    } else {
                        field2 = DBUtil.readInt(parcel, readInt);
                    }
                }
                DBUtil.ensureAtEnd(parcel, validateObjectHeader);
                // The object is created with no arguments and then filled field by field. The
                // assignments compile because this class shares the type's package, so those
                // fields need only be non-private.
                MediaQueueContainerMetadata mediaQueueContainerMetadata = new MediaQueueContainerMetadata();
                // Fields zza to zze take ids 2 to 6 in order, so the field letters follow the ids.
                mediaQueueContainerMetadata.zza = field2;
                mediaQueueContainerMetadata.zzb = field3;
                mediaQueueContainerMetadata.zzc = field4;
                mediaQueueContainerMetadata.zzd = field5;
                mediaQueueContainerMetadata.zze = field6;
                return mediaQueueContainerMetadata;
            }
            // Reads MediaQueueData: strings at 2, 3 and 5, ints at 4, 7 and 9, nested container
            // metadata at 6 (the type case 16 builds), a MediaQueueItem list at 8, a long at 10
            // and a boolean at 11.
            case 17: {
                int validateObjectHeader = DBUtil.validateObjectHeader(parcel);
                String field2 = null;
                String field3 = null;
                MediaQueueContainerMetadata containerMetadata = null;
                ArrayList field8 = null;
                String field5 = null;
                long field10 = 0;
                int field9 = 0;
                int field7 = 0;
                int field4 = 0;
                boolean field11 = false;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            field2 = DBUtil.createString(parcel, readInt);
                            break;
                        case 3:
                            field3 = DBUtil.createString(parcel, readInt);
                            break;
                        case 4:
                            field4 = DBUtil.readInt(parcel, readInt);
                            break;
                        case 5:
                            field5 = DBUtil.createString(parcel, readInt);
                            break;
                        case 6:
                            containerMetadata = (MediaQueueContainerMetadata) DBUtil.createParcelable(parcel, readInt, MediaQueueContainerMetadata.CREATOR);
                            break;
                        case 7:
                            field7 = DBUtil.readInt(parcel, readInt);
                            break;
                        case 8:
                            field8 = DBUtil.createTypedList(parcel, readInt, MediaQueueItem.CREATOR);
                            break;
                        case 9:
                            field9 = DBUtil.readInt(parcel, readInt);
                            break;
                        case 10:
                            field10 = DBUtil.readLong(parcel, readInt);
                            break;
                        case 11:
                            field11 = DBUtil.readBoolean(parcel, readInt);
                            break;
                        default:
                            DBUtil.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                DBUtil.ensureAtEnd(parcel, validateObjectHeader);
                // Filled by direct field assignment as in case 16, with zza through zzj taking ids
                // 2 through 11 in order.
                MediaQueueData mediaQueueData = new MediaQueueData();
                mediaQueueData.zza = field2;
                mediaQueueData.zzb = field3;
                mediaQueueData.zzc = field4;
                mediaQueueData.zzd = field5;
                mediaQueueData.zze = containerMetadata;
                mediaQueueData.zzf = field7;
                mediaQueueData.zzg = field8;
                mediaQueueData.zzh = field9;
                mediaQueueData.zzi = field10;
                mediaQueueData.zzj = field11;
                return mediaQueueData;
            }
            // Reads MediaQueueItem: a nested MediaInfo at 2, an int at 3, a boolean at 4, doubles
            // at 5, 6 and 7, a long array at 8 and a string at 9.
            case 18: {
                int validateObjectHeader = DBUtil.validateObjectHeader(parcel);
                MediaInfo mediaInfo = null;
                double field5 = 0.0d;
                long[] field8 = null;
                String field9 = null;
                double field6 = 0.0d;
                double field7 = 0.0d;
                boolean field4 = false;
                int field3 = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            // The nested MediaInfo is the type case 13 builds, so reading one
                            // queue item also reads that object's own nested values.
                            mediaInfo = (MediaInfo) DBUtil.createParcelable(parcel, readInt, MediaInfo.CREATOR);
                            break;
                        case 3:
                            field3 = DBUtil.readInt(parcel, readInt);
                            break;
                        case 4:
                            field4 = DBUtil.readBoolean(parcel, readInt);
                            break;
                        case 5:
                            field5 = DBUtil.readDouble(parcel, readInt);
                            break;
                        case 6:
                            field6 = DBUtil.readDouble(parcel, readInt);
                            break;
                        case 7:
                            field7 = DBUtil.readDouble(parcel, readInt);
                            break;
                        case 8:
                            // createLongArray returns the array for id 8, which stays null when
                            // the id is absent.
                            field8 = DBUtil.createLongArray(parcel, readInt);
                            break;
                        case 9:
                            field9 = DBUtil.createString(parcel, readInt);
                            break;
                        default:
                            DBUtil.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                DBUtil.ensureAtEnd(parcel, validateObjectHeader);
                // Arguments follow id order 2 to 9, with the MediaInfo first.
                return new MediaQueueItem(mediaInfo, field3, field4, field5, field6, field7, field8, field9);
            }
            // Reads MediaStatus, the largest branch, from ids 2 to 22. These include nested
            // MediaInfo (2), AdBreakStatus (19), VideoInfo (20), MediaLiveSeekableRange (21) and
            // MediaQueueData (22), a MediaQueueItem list (17), a long array (12) and one string
            // (15), with longs, ints, doubles and booleans elsewhere.
            case 19: {
                int validateObjectHeader = DBUtil.validateObjectHeader(parcel);
                double field5 = 0.0d;
                VideoInfo videoInfo = null;
                double field10 = 0.0d;
                MediaInfo mediaInfo = null;
                long[] field12 = null;
                String field15 = null;
                AdBreakStatus adBreakStatus = null;
                MediaQueueData mediaQueueData = null;
                ArrayList field17 = null;
                MediaLiveSeekableRange mediaLiveSeekableRange = null;
                long field8 = 0;
                long field3 = 0;
                long field9 = 0;
                boolean field11 = false;
                boolean field18 = false;
                int field4 = 0;
                int field6 = 0;
                int field7 = 0;
                int field13 = 0;
                int field14 = 0;
                int field16 = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            mediaInfo = (MediaInfo) DBUtil.createParcelable(parcel, readInt, MediaInfo.CREATOR);
                            break;
                        case 3:
                            field3 = DBUtil.readLong(parcel, readInt);
                            break;
                        case 4:
                            field4 = DBUtil.readInt(parcel, readInt);
                            break;
                        case 5:
                            field5 = DBUtil.readDouble(parcel, readInt);
                            break;
                        case 6:
                            field6 = DBUtil.readInt(parcel, readInt);
                            break;
                        case 7:
                            field7 = DBUtil.readInt(parcel, readInt);
                            break;
                        case 8:
                            field8 = DBUtil.readLong(parcel, readInt);
                            break;
                        case 9:
                            field9 = DBUtil.readLong(parcel, readInt);
                            break;
                        case 10:
                            field10 = DBUtil.readDouble(parcel, readInt);
                            break;
                        case 11:
                            field11 = DBUtil.readBoolean(parcel, readInt);
                            break;
                        case 12:
                            field12 = DBUtil.createLongArray(parcel, readInt);
                            break;
                        case 13:
                            field13 = DBUtil.readInt(parcel, readInt);
                            break;
                        case 14:
                            field14 = DBUtil.readInt(parcel, readInt);
                            break;
                        case 15:
                            field15 = DBUtil.createString(parcel, readInt);
                            break;
                        case 16:
                            field16 = DBUtil.readInt(parcel, readInt);
                            break;
                        case 17:
                            // The queue items at id 17 are the type case 18 builds, each carrying
                            // its own nested MediaInfo.
                            field17 = DBUtil.createTypedList(parcel, readInt, MediaQueueItem.CREATOR);
                            break;
                        case 18:
                            field18 = DBUtil.readBoolean(parcel, readInt);
                            break;
                        case 19:
                            adBreakStatus = (AdBreakStatus) DBUtil.createParcelable(parcel, readInt, AdBreakStatus.CREATOR);
                            break;
                        case 20:
                            videoInfo = (VideoInfo) DBUtil.createParcelable(parcel, readInt, VideoInfo.CREATOR);
                            break;
                        case 21:
                            mediaLiveSeekableRange = (MediaLiveSeekableRange) DBUtil.createParcelable(parcel, readInt, MediaLiveSeekableRange.CREATOR);
                            break;
                        case 22:
                            mediaQueueData = (MediaQueueData) DBUtil.createParcelable(parcel, readInt, MediaQueueData.CREATOR);
                            break;
                        default:
                            DBUtil.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                DBUtil.ensureAtEnd(parcel, validateObjectHeader);
                // All 21 ids from 2 to 22 reach the constructor in ascending order. Missing
                // objects, the array, the list and the string arrive as null, numbers as 0 and
                // booleans as false.
                return new MediaStatus(mediaInfo, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field17, field18, adBreakStatus, videoInfo, mediaLiveSeekableRange, mediaQueueData);
            }
            // Reads AdBreakStatus: longs at 2, 3 and 6 and strings at 4 and 5, passed in id order.
            case 20: {
                int validateObjectHeader = DBUtil.validateObjectHeader(parcel);
                long field2 = 0;
                long field3 = 0;
                String field4 = null;
                String field5 = null;
                long field6 = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                if (c != 5) {
                                    if (c != 6) {
                                        DBUtil.skipUnknownField(parcel, readInt);
                                    } else {
                                        field6 = DBUtil.readLong(parcel, readInt);
                                    }
                                } else {
                                    field5 = DBUtil.createString(parcel, readInt);
                                }
                            } else {
                                field4 = DBUtil.createString(parcel, readInt);
                            }
                        } else {
                            field3 = DBUtil.readLong(parcel, readInt);
                        }
                    } else {
                        field2 = DBUtil.readLong(parcel, readInt);
                    }
                }
                DBUtil.ensureAtEnd(parcel, validateObjectHeader);
                return new AdBreakStatus(field2, field3, field4, field5, field6);
            }
            // Reads MediaTrack: a long at 2, ints at 3 and 8, strings at 4 to 7 and 10, and a
            // string list at 9.
            case 21: {
                int validateObjectHeader = DBUtil.validateObjectHeader(parcel);
                long field2 = 0;
                int field3 = 0;
                String field4 = null;
                String field5 = null;
                String field6 = null;
                String field7 = null;
                ArrayList field9 = null;
                String field10 = null;
                int field8 = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            field2 = DBUtil.readLong(parcel, readInt);
                            break;
                        case 3:
                            field3 = DBUtil.readInt(parcel, readInt);
                            break;
                        case 4:
                            field4 = DBUtil.createString(parcel, readInt);
                            break;
                        case 5:
                            field5 = DBUtil.createString(parcel, readInt);
                            break;
                        case 6:
                            field6 = DBUtil.createString(parcel, readInt);
                            break;
                        case 7:
                            field7 = DBUtil.createString(parcel, readInt);
                            break;
                        case 8:
                            field8 = DBUtil.readInt(parcel, readInt);
                            break;
                        case 9:
                            field9 = DBUtil.createStringList(parcel, readInt);
                            break;
                        case 10:
                            field10 = DBUtil.createString(parcel, readInt);
                            break;
                        default:
                            DBUtil.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                DBUtil.ensureAtEnd(parcel, validateObjectHeader);
                // As in case 12, the last string (id 10) goes through
                // CastUtils.jsonStringToJsonObject before being passed, so the constructor gets
                // the converted value and not the raw text.
                return new MediaTrack(field2, field3, field4, field5, field6, field7, field8, field9, CastUtils.jsonStringToJsonObject(field10));
            }
            // Reads ApplicationMetadata: strings at 2, 3, 6, 8 and 9, a string list at 5, a Uri at
            // 7, boxed Booleans at 10 and 11, and an int at 12.
            case 22: {
                int validateObjectHeader = DBUtil.validateObjectHeader(parcel);
                String field2 = null;
                String field3 = null;
                Uri uri = null;
                String field9 = null;
                Boolean field11 = null;
                Boolean field10 = null;
                String field8 = null;
                ArrayList field5 = null;
                String field6 = null;
                int field12 = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            field2 = DBUtil.createString(parcel, readInt);
                            break;
                        case 3:
                            field3 = DBUtil.createString(parcel, readInt);
                            break;
                        case 4:
                            // The WebImage list under id 4 is built, which moves the position past
                            // it, and is then dropped, since the constructor call has no argument
                            // for it.
                            DBUtil.createTypedList(parcel, readInt, WebImage.CREATOR);
                            break;
                        case 5:
                            field5 = DBUtil.createStringList(parcel, readInt);
                            break;
                        case 6:
                            field6 = DBUtil.createString(parcel, readInt);
                            break;
                        case 7:
                            // The Uri at id 7 is rebuilt through the platform's Uri.CREATOR.
                            uri = (Uri) DBUtil.createParcelable(parcel, readInt, Uri.CREATOR);
                            break;
                        case 8:
                            field8 = DBUtil.createString(parcel, readInt);
                            break;
                        case 9:
                            field9 = DBUtil.createString(parcel, readInt);
                            break;
                        case 10:
                            // readBooleanObject gives a boxed Boolean, so ids 10 and 11 stay null
                            // rather than false when absent.
                            field10 = DBUtil.readBooleanObject(parcel, readInt);
                            break;
                        case 11:
                            field11 = DBUtil.readBooleanObject(parcel, readInt);
                            break;
                        case 12:
                            field12 = DBUtil.readInt(parcel, readInt);
                            break;
                        default:
                            DBUtil.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                DBUtil.ensureAtEnd(parcel, validateObjectHeader);
                // The arguments leave out id 4 and otherwise follow id order.
                return new ApplicationMetadata(field2, field3, field5, field6, uri, field8, field9, field10, field11, field12);
            }
            // Reads TextTrackStyle: a float at 2, ints at 3 to 9, 11 and 12, and strings at 10 and
            // 13, all passed in id order.
            case 23: {
                int validateObjectHeader = DBUtil.validateObjectHeader(parcel);
                int field3 = 0;
                int field4 = 0;
                int field5 = 0;
                int field6 = 0;
                int field7 = 0;
                int field8 = 0;
                int field9 = 0;
                int field11 = 0;
                int field12 = 0;
                String field10 = null;
                String field13 = null;
                float field2 = 0.0f;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            // Id 2 uses the same DBUtil.zza and readFloat pair as case 8.
                            DBUtil.zza(parcel, readInt, 4);
                            field2 = parcel.readFloat();
                            break;
                        case 3:
                            field3 = DBUtil.readInt(parcel, readInt);
                            break;
                        case 4:
                            field4 = DBUtil.readInt(parcel, readInt);
                            break;
                        case 5:
                            field5 = DBUtil.readInt(parcel, readInt);
                            break;
                        case 6:
                            field6 = DBUtil.readInt(parcel, readInt);
                            break;
                        case 7:
                            field7 = DBUtil.readInt(parcel, readInt);
                            break;
                        case 8:
                            field8 = DBUtil.readInt(parcel, readInt);
                            break;
                        case 9:
                            field9 = DBUtil.readInt(parcel, readInt);
                            break;
                        case 10:
                            field10 = DBUtil.createString(parcel, readInt);
                            break;
                        case 11:
                            field11 = DBUtil.readInt(parcel, readInt);
                            break;
                        case 12:
                            field12 = DBUtil.readInt(parcel, readInt);
                            break;
                        case 13:
                            field13 = DBUtil.createString(parcel, readInt);
                            break;
                        default:
                            DBUtil.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                DBUtil.ensureAtEnd(parcel, validateObjectHeader);
                return new TextTrackStyle(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13);
            }
            // Reads VastAdsRequest from strings at ids 2 and 3. This is the type cases 0 and 13
            // nest.
            case 24: {
                int validateObjectHeader = DBUtil.validateObjectHeader(parcel);
                String field2 = null;
                String field3 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c != 2) {
                        if (c != 3) {
                            DBUtil.skipUnknownField(parcel, readInt);
                        } else {
                            field3 = DBUtil.createString(parcel, readInt);
                        }
                    } else {
                        field2 = DBUtil.createString(parcel, readInt);
                    }
                }
                DBUtil.ensureAtEnd(parcel, validateObjectHeader);
                return new VastAdsRequest(field2, field3);
            }
            // Reads VideoInfo from three ints at ids 2, 3 and 4, each 0 when absent.
            case 25: {
                int validateObjectHeader = DBUtil.validateObjectHeader(parcel);
                int field2 = 0;
                int field3 = 0;
                int field4 = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                DBUtil.skipUnknownField(parcel, readInt);
                            } else {
                                field4 = DBUtil.readInt(parcel, readInt);
                            }
                        } else {
                            field3 = DBUtil.readInt(parcel, readInt);
                        }
                    } else {
                        field2 = DBUtil.readInt(parcel, readInt);
                    }
                }
                DBUtil.ensureAtEnd(parcel, validateObjectHeader);
                return new VideoInfo(field2, field3, field4);
            }
            // Reads CastDevice from ids 2 to 21. It holds strings at 2 to 6, 11, 12, 14 and 16,
            // ints at 7, 9, 10 and 13, a WebImage list at 8, a byte array at 15, a boolean at 17,
            // a nested zzaa at 18 (the type case 4 builds), a boxed Integer at 19, a boxed Boolean
            // at 20 and a Network at 21.
            case 26: {
                int validateObjectHeader = DBUtil.validateObjectHeader(parcel);
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                String field6 = null;
                int field7 = 0;
                ArrayList field8 = null;
                int field9 = 0;
                // Id 10 starts at -1, not 0, so a parcel without id 10 passes -1 to the
                // constructor.
                int field10 = -1;
                String field11 = null;
                String field12 = null;
                int field13 = 0;
                String field14 = null;
                byte[] field15 = null;
                String field16 = null;
                zzaa field18 = null;
                Integer field19 = null;
                Boolean field20 = null;
                Network network = null;
                boolean field17 = false;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 2:
                            field2 = DBUtil.createString(parcel, readInt);
                            break;
                        case 3:
                            field3 = DBUtil.createString(parcel, readInt);
                            break;
                        case 4:
                            field4 = DBUtil.createString(parcel, readInt);
                            break;
                        case 5:
                            field5 = DBUtil.createString(parcel, readInt);
                            break;
                        case 6:
                            field6 = DBUtil.createString(parcel, readInt);
                            break;
                        case 7:
                            field7 = DBUtil.readInt(parcel, readInt);
                            break;
                        case 8:
                            field8 = DBUtil.createTypedList(parcel, readInt, WebImage.CREATOR);
                            break;
                        case 9:
                            field9 = DBUtil.readInt(parcel, readInt);
                            break;
                        case 10:
                            field10 = DBUtil.readInt(parcel, readInt);
                            break;
                        case 11:
                            field11 = DBUtil.createString(parcel, readInt);
                            break;
                        case 12:
                            field12 = DBUtil.createString(parcel, readInt);
                            break;
                        case 13:
                            field13 = DBUtil.readInt(parcel, readInt);
                            break;
                        case 14:
                            field14 = DBUtil.createString(parcel, readInt);
                            break;
                        case 15:
                            // Id 15 uses the same size-then-reposition handling as the string
                            // array in case 10, here for a byte array; a zero size stores null.
                            int readSize = DBUtil.readSize(parcel, readInt);
                            int dataPosition = parcel.dataPosition();
                            if (readSize == 0) {
                                field15 = null;
                                break;
                            } else {
                                byte[] createByteArray = parcel.createByteArray();
                                // The position is set to payload start plus size, so a start of 64
                                // and a size of 20 give 84, and the next header is read right
                                // after the field.
                                parcel.setDataPosition(dataPosition + readSize);
                                field15 = createByteArray;
                                break;
                            }
                        case 16:
                            field16 = DBUtil.createString(parcel, readInt);
                            break;
                        case 17:
                            field17 = DBUtil.readBoolean(parcel, readInt);
                            break;
                        case 18:
                            field18 = (zzaa) DBUtil.createParcelable(parcel, readInt, zzaa.CREATOR);
                            break;
                        case 19:
                            field19 = DBUtil.readIntegerObject(parcel, readInt);
                            break;
                        case 20:
                            field20 = DBUtil.readBooleanObject(parcel, readInt);
                            break;
                        case 21:
                            // The Network at id 21 is rebuilt through the platform's
                            // Network.CREATOR.
                            network = (Network) DBUtil.createParcelable(parcel, readInt, Network.CREATOR);
                            break;
                        default:
                            DBUtil.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                DBUtil.ensureAtEnd(parcel, validateObjectHeader);
                // All 20 ids from 2 to 21 are passed in ascending order.
                return new CastDevice(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field17, field18, field19, field20, network);
            }
            // Reads WebImage: ints at ids 1, 3 and 4 and a Uri at 2, passed in id order.
            case 27: {
                int validateObjectHeader = DBUtil.validateObjectHeader(parcel);
                int field1 = 0;
                int field3 = 0;
                Uri uri = null;
                int field4 = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                if (c != 4) {
                                    DBUtil.skipUnknownField(parcel, readInt);
                                } else {
                                    field4 = DBUtil.readInt(parcel, readInt);
                                }
                            } else {
                                field3 = DBUtil.readInt(parcel, readInt);
                            }
                        } else {
                            uri = (Uri) DBUtil.createParcelable(parcel, readInt, Uri.CREATOR);
                        }
                    } else {
                        field1 = DBUtil.readInt(parcel, readInt);
                    }
                }
                DBUtil.ensureAtEnd(parcel, validateObjectHeader);
                return new WebImage(field1, uri, field3, field4);
            }
            // Reads TelemetryData: an int at id 1 and a list at id 2 whose elements are built by
            // MethodInvocation.CREATOR, the type the default branch produces.
            case 28: {
                int validateObjectHeader = DBUtil.validateObjectHeader(parcel);
                ArrayList field2 = null;
                int field1 = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c != 1) {
                        if (c != 2) {
                            DBUtil.skipUnknownField(parcel, readInt);
                        } else {
                            field2 = DBUtil.createTypedList(parcel, readInt, MethodInvocation.CREATOR);
                        }
                    } else {
                        field1 = DBUtil.readInt(parcel, readInt);
                    }
                }
                DBUtil.ensureAtEnd(parcel, validateObjectHeader);
                return new TelemetryData(field1, field2);
            }
            // Handles every id not matched above by reading MethodInvocation: ints at 1, 2, 3, 8
            // and 9, longs at 4 and 5, and strings at 6 and 7.
            default: {
                int validateObjectHeader = DBUtil.validateObjectHeader(parcel);
                long field4 = 0;
                long field5 = 0;
                // Id 9 defaults to -1 while the other ints default to 0, so an absent id 9 reaches
                // the constructor as -1.
                int field9 = -1;
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                int field8 = 0;
                String field6 = null;
                String field7 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            field1 = DBUtil.readInt(parcel, readInt);
                            break;
                        case 2:
                            field2 = DBUtil.readInt(parcel, readInt);
                            break;
                        case 3:
                            field3 = DBUtil.readInt(parcel, readInt);
                            break;
                        case 4:
                            field4 = DBUtil.readLong(parcel, readInt);
                            break;
                        case 5:
                            field5 = DBUtil.readLong(parcel, readInt);
                            break;
                        case 6:
                            field6 = DBUtil.createString(parcel, readInt);
                            break;
                        case 7:
                            field7 = DBUtil.createString(parcel, readInt);
                            break;
                        case 8:
                            field8 = DBUtil.readInt(parcel, readInt);
                            break;
                        case 9:
                            field9 = DBUtil.readInt(parcel, readInt);
                            break;
                        default:
                            DBUtil.skipUnknownField(parcel, readInt);
                            break;
                    }
                }
                DBUtil.ensureAtEnd(parcel, validateObjectHeader);
                // The nine values go to the constructor in id order from 1 to 9.
                return new MethodInvocation(field1, field2, field3, field4, field5, field6, field7, field8, field9);
            }
        }
    }

    /**
     * Allocates a typed array of length i for the same type createFromParcel builds for this id,
     * so the two switches must list the same id-to-type pairs; for id 19 that is a MediaStatus
     * array. Elements start as null, and a negative i throws NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.$r8$classId) {
            case 0:
                return new AdBreakClipInfo[i];
            case 1:
                return new zzj[i];
            case 2:
                return new zzl[i];
            case 3:
                return new CastOptions[i];
            case 4:
                return new zzaa[i];
            case 5:
                return new zzac[i];
            case 6:
                // Fully qualified for the same reason as in case 6 of createFromParcel.
                return new com.google.android.gms.cast.internal.zza[i];
            case 7:
                return new CredentialsData[i];
            case 8:
                return new zzam[i];
            case 9:
                return new zzao[i];
            case 10:
                return new AdBreakInfo[i];
            case 11:
                return new LaunchOptions[i];
            case 12:
                return new MediaError[i];
            case 13:
                return new MediaInfo[i];
            case 14:
                return new MediaLiveSeekableRange[i];
            case 15:
                return new MediaMetadata[i];
            case 16:
                return new MediaQueueContainerMetadata[i];
            case 17:
                return new MediaQueueData[i];
            case 18:
                return new MediaQueueItem[i];
            case 19:
                return new MediaStatus[i];
            case 20:
                return new AdBreakStatus[i];
            case 21:
                return new MediaTrack[i];
            case 22:
                return new ApplicationMetadata[i];
            case 23:
                return new TextTrackStyle[i];
            case 24:
                return new VastAdsRequest[i];
            case 25:
                return new VideoInfo[i];
            case 26:
                return new CastDevice[i];
            case 27:
                return new WebImage[i];
            case 28:
                return new TelemetryData[i];
            // Any id outside 0 to 28 yields MethodInvocation arrays, matching the default branch
            // of createFromParcel.
            default:
                return new MethodInvocation[i];
        }
    }
}
