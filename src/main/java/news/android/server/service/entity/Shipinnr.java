package news.android.server.service.entity;

/**
 * Video detail for ShipinnrView. No member is read yet.
 */
public class Shipinnr {
}
